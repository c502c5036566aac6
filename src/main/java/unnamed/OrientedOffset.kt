package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import kotlin.math.absoluteValue
import kotlin.math.sign

class OrientedOffset(var orientation: Orientation? = null) {
    /** Represent itself as an offset. */
    var offset = Offset.Zero

    /**
     * Adds [consumeBy] to [offset]; the sum is stored in [offset] only if [accumulate] is true.
     * When the sum reaches [threshold] on the major axis of current orientation (or in distance
     * when there is no orientation), returns [offset] reduced by [threshold] on that axis;
     * otherwise returns [Offset.Unspecified].
     */
    fun consumeScroll(consumeBy: Offset, threshold: Float, accumulate: Boolean): Offset {
        val updatedOffset = offset + consumeBy
        if (accumulate) {
            offset = updatedOffset
        }
        // With no orientation, Euclidean length counts. Otherwise only the major-axis magnitude
        // counts, so cross-axis movement alone never triggers.
        val distance =
            if (orientation == null) updatedOffset.getDistance() else updatedOffset.getComponent().absoluteValue
        return if (distance >= threshold) {
            if (orientation == null) {
                // Shortens along its own direction. For example, (30, 40) with threshold 10
                // normalizes to (0.6, 0.8) and returns (24, 32).
                val normalized = updatedOffset.div(updatedOffset.getDistance())
                val threshOffset = Offset(normalized.x * threshold, normalized.y * threshold)
                updatedOffset - threshOffset
            } else {
                // Moves the major component toward zero by threshold. For example, horizontal x =
                // -25 with threshold 10 gives -15, and y is kept.
                val remaining =
                    updatedOffset.getComponent()
                        .plus(-updatedOffset.getComponent().sign * threshold)
                val cross = if (orientation == Orientation.Horizontal) updatedOffset.y else updatedOffset.x
                if (orientation == Orientation.Horizontal) Offset(remaining, cross) else Offset(cross, remaining)
            }
        } else {
            Offset.Unspecified
        }
    }

    /**
     * Returns x for Horizontal and y otherwise, including when orientation is null.
     */
    fun Offset.getComponent(): Float =
        if (orientation == Orientation.Horizontal) x else y
}
