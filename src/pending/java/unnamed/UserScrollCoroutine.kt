package unnamed

class UserScrollCoroutine(
    private val logic: NonTouchScrollingLogic,
    private val block: suspend (ScrollingScope) -> Unit
) {
    /**
     * Runs [block] as a scroll with user input priority.
     */
    suspend fun userScroll() {
        // UserInput priority cancels any running scroll of equal or lower priority.
        logic.scrollable.scroll(MutatePriority.UserInput, block)
    }

}
