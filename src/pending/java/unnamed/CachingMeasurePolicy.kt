/*
 * Memoizes one AnchorPositionCalculator result: calculatePosition compares all four inputs with
 * the stored ones, returns the stored offset on a full match, and otherwise calls the delegate and
 * overwrites every cached field. Only one entry is kept, so alternating between two input sets
 * recomputes each time.
 */
package unnamed

/**
 * Reuses the last offset while anchor bounds, window size, layout direction and popup content size stay equal.
 */
class CachingPositionProvider(private val delegate: AnchorPositionCalculator) : PositionProvider {
    private var cachedWindowSize: IntSize? = null
    private var cachedLayoutDirection: LayoutDirection? = null
    private var cachedPopupContentSize: IntSize? = null
    private var cachedAnchorBounds: IntRect? = null
    /**
     * Null until the first computation, so the first call always reaches the delegate; the other
     * fields are only checked once this is set.
     */
    private var cachedResult: IntOffset? = null

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // anchorBounds is compared too, so an anchor move alone recomputes the offset.
        cachedResult?.let { result ->
            val isSynchronized = cachedAnchorBounds == anchorBounds &&
                cachedWindowSize == windowSize &&
                cachedLayoutDirection == layoutDirection &&
                cachedPopupContentSize == popupContentSize

            if (isSynchronized) {
                return result
            }
        }

        val nextPosition = delegate.calculatePosition(
            anchorBounds = anchorBounds,
            windowSize = windowSize,
            layoutDirection = layoutDirection,
            popupContentSize = popupContentSize
        )

        // The cache is written only after the delegate returns, so if it throws, the previous
        // entry stays unchanged.
        cachedWindowSize = windowSize
        cachedLayoutDirection = layoutDirection
        cachedPopupContentSize = popupContentSize
        cachedAnchorBounds = anchorBounds
        cachedResult = nextPosition

        return nextPosition
    }
}
