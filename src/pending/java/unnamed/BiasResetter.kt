/*
 * When invoked on a WindowWeight, it sets the start and end anchor biases to zero using the
 * config's ids, sets "vBias" to 0.5, and connects the vertical anchor to offsetMinus1.
 */
package unnamed

class BiasResetter(val config: PairedBinding) : (WindowWeight) -> Unit {
    override fun invoke(horizontalGuideLineWeight: WindowWeight) {
        val id1 = config.offset0
        val id2 = config.offsetPlus1
        horizontalGuideLineWeight.startAnchor.setBias(id1, 0f)
        horizontalGuideLineWeight.endAnchor.setBias(id2, 0f)
        horizontalGuideLineWeight.properties["vBias"] = FloatValue(0.5f)
        horizontalGuideLineWeight.verticalAnchor.connect(config.offsetMinus1)
    }
}
