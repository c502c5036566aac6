/*
 * Gives detectDrag a default body that forwards down and threshold to performDrag with ojd.a as
 * the block, so implementers only need to supply performDrag.
 */
package unnamed

/**
 * [PointerInputHandler] whose [detectDrag] delegates to [performDrag] with a default block.
 */
public interface SuspendingPointerInputHandler : PointerInputHandler {
    override suspend fun detectDrag(down: fkb.a, threshold: Float): DragAndPlaceableState =
        performDrag(
            down = down,
            threshold = threshold,
            block = ojd.a,
        )

    /**
     * The block receives a Float value.
     */
    public suspend fun performDrag(
        down: androidx.compose.foundation.gestures.ScrollScope,
        threshold: Float,
        block: (Float) -> Unit,
    ): DragAndPlaceableState
}
