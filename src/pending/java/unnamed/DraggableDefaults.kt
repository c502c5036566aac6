/*
 * Supplies do-nothing drag start and stop callbacks, and an offset sanitizer that replaces NaN
 * coordinates with 0f, so (NaN, 3f) repacks as (0f, 3f).
 */
package unnamed

object DraggableDefaults {
    val noOpOnDragStarted: suspend CoroutineScope2.(TimestampEvent) -> Unit =
        { }

    val noOpOnDragStopped: suspend CoroutineScope2.(Float) -> Unit =
        { }

    fun sanitizeOffset(offset: Long) = offset.run {
        FloatPairPacker.packFloats(
            x = OffsetSupplier(this).let { if (it.x.isNaN()) 0f else it.x },
            y = OffsetSupplier(this).let { if (it.y.isNaN()) 0f else it.y },
        )
    }
}
