/*
 * Packs two floats' raw bits into one Long: x high, y low.
 */
package unnamed

object FloatPairPacker {
    fun packFloats(x: Float, y: Float): Long {
        val xBits = x.toRawBits()
        val yBits = y.toRawBits()
        return (xBits.toLong() shl 32) or (yBits.toLong() and 0xFFFFFFFF)
    }
}
