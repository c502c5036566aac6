package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class ConstraintsSizeResolver : MeasureModifierNode, ImageSizeResolver {
    // Updated when the constraints change.
    var latestConstraints: Long = 0L

    // Set while a size request waits for the constraints to be resolved.
    var sizeContinuation: Continuation<Unit>? = null

    override fun resolve(scope: LayoutMeasureScope, measurable: LayoutMeasurable, constraints: Long): LayoutMeasureResult {
        // Save the latest constraints.
        updateConstraints(constraints)

        val placeable = measurable.measure(constraints)

        return scope.layout(
            placeable.width,
            placeable.height,
            emptyMap(),
            PlaceAllBlock(arrayListOf(placeable))
        )
    }

    override suspend fun fetchChoice(): ImageSize {
        // Wait until the constraints are resolved, then release any earlier waiting request.
        if (LayoutConstraints.isPending(latestConstraints)) {
            // Only one continuation is stored, so the earlier waiter is kept here and resumed
            // after this request wakes, instead of being lost when the slot is overwritten.
            val previous = sizeContinuation
            suspendCoroutine<Unit> { sizeContinuation = it }
            previous?.resumeWith(Result.success(Unit))
        }
        val constraints = latestConstraints
        val maxWidth = LayoutConstraints.maxWidth(constraints)
        // An unbounded maximum arrives as Int.MAX_VALUE and becomes Undefined; any other maximum
        // is checked and used as a pixel size.
        val width = if (maxWidth != Int.MAX_VALUE) {
            SizeDimensionChecks.checkPixels(maxWidth)
            SizeDimension.Pixels(maxWidth)
        } else {
            SizeDimension.Undefined
        }
        val maxHeight = LayoutConstraints.maxHeight(constraints)
        val height = if (maxHeight != Int.MAX_VALUE) {
            SizeDimensionChecks.checkPixels(maxHeight)
            SizeDimension.Pixels(maxHeight)
        } else {
            SizeDimension.Undefined
        }
        return ImageSize(width, height)
    }

    fun updateConstraints(constraints: Long) {
        this.latestConstraints = constraints

        // Wake a waiting size request once the constraints are no longer pending.
        if (!LayoutConstraints.isPending(constraints)) {
            sizeContinuation?.resumeWith(Result.success(Unit))
            // Cleared after resuming so the same continuation is never resumed twice, which would
            // throw.
            sizeContinuation = null
        }
    }
}
