package unnamed

/**
 * Scrolls the given scope by [delta] and stores the consumed amount.
 */
class ScrollByCoroutine(
    private val consumed: ConsumedAmount,
    private val delta: Float
) {
    suspend fun invoke(scope: ScrollingScope) {
        // Stores what the scope reports as consumed, which can be less than delta.
        consumed.value = scope.scrollBy(
            delta
        )
    }
}
