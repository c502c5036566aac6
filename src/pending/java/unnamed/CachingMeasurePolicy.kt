package unnamed

/**
 * Reuses the last offset while window size, layout direction and popup content size stay equal.
 */
class CachingPositionProvider(private val delegate: AnchorPositionCalculator) : PositionProvider {
    private var cachedWindowSize: IntSize? = null
    private var cachedLayoutDirection: LayoutDirection? = null
    private var cachedPopupContentSize: IntSize? = null
    private var cachedResult: IntOffset? = null

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // anchorBounds is not compared, so an anchor move alone returns the cached offset.
        cachedResult?.let { result ->
            val isSynchronized = cachedWindowSize == windowSize &&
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

        cachedWindowSize = windowSize
        cachedLayoutDirection = layoutDirection
        cachedPopupContentSize = popupContentSize
        cachedResult = nextPosition

        return nextPosition
    }
}
