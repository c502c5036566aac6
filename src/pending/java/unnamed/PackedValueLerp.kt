/*
 * Interpolates two Shadow values: color via ColorConnector, and blur radius and each half of the
 * packed offset via TransferFunctions, then repacks the offset.
 */
package unnamed

object PackedValueLerp {

    fun lerp(start: Shadow, stop: Shadow, f: Float): Shadow {
        val d = Shadow.DEFAULT
        val color = ColorConnector.lerp(start.color, stop.color, f)
        val startOffset = start.offset
        val stopOffset = stop.offset
        // offsets pack x in the high 32 bits and y in the low 32 bits
        val x = TransferFunctions.lerp(
            Float.fromBits((startOffset shr 32).toInt()),
            Float.fromBits((stopOffset shr 32).toInt()),
            f
        )
        // Despite its name, offset here is the interpolated y taken from the low 32 bits.
        val offset = TransferFunctions.lerp(
            Float.fromBits((startOffset and 0xffffffffL).toInt()),
            Float.fromBits((stopOffset and 0xffffffffL).toInt()),
            f
        )
        // Masking y's bits to 32 keeps a negative float's sign extension out of x's high half.
        return Shadow(
            color,
            (x.toRawBits().toLong() shl 32) or (offset.toRawBits().toLong() and 0xffffffffL),
            TransferFunctions.lerp(
                start.blurRadius,
                stop.blurRadius,
                f
            )
        )
    }

}
