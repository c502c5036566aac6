/*
 * Reports density and font scale read through the replaceable densityHolder, and keeps the latest
 * layer holder built by createLayer as drawBuilder.
 */
package unnamed

internal class DensityScope : Density {

    var drawBuilder: InsetsListenerHolder? = null

    var densityHolder: DensityHolder = DefaultDensity

    /**
     * Creates a holder for [block] and keeps it as [drawBuilder].
     */
    fun createLayer(block: (ContentDrawScope) -> Unit): InsetsListenerHolder {
        val holder = InsetsListenerHolder()
        holder.listener = block
        drawBuilder = holder
        return holder
    }

    override val density: Float
        get() = densityHolder.density.density
    override val fontScale: Float
        get() = densityHolder.density.fontScale
}
