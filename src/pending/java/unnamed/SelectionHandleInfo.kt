package unnamed

/**
 * Snapshot of one selection handle: its position, anchor and whether it is visible.
 */
data class SelectionHandleInfo(
    val handle: CursorSelection,
    val position: PointOffset,
    val anchor: MouseButton,
    val visible: Boolean
)

val SelectionHandleInfoKey = AccessibilityKey<SelectionHandleInfo>("SelectionHandleInfo")

/** Moves a packed (x, y) float pair up by one unit, keeping x. */
fun shiftUpByOne(offset: Long): Long {
    // x is in the high 32 bits and y in the low 32; for example, y 5.0 becomes 4.0 while the x
    // bits stay unchanged.
    val x = Float.fromBits((offset shr 32).toInt())
    val y = Float.fromBits((offset and 0xffffffffL).toInt()) - 1.0f
    val xBits = x.toRawBits().toLong()
    // Masking y keeps sign extension from overwriting the x bits.
    return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
}
