/*
 * Suspends while the scrolling logic handles a user scroll, passing null.
 */
package unnamed

class NonTouchUserScrollContinuation(
    private val logic: NonTouchScrollingLogic
) {
    suspend fun userScroll() {
        logic.userScroll(null)
    }
}
