package unnamed

// Marks the state as scrolling while the block runs, and clears the mark when it ends or fails.
internal fun DefaultScrollableState.scrollInProgressCoroutine(
    block: suspend ScrollingScope.() -> Unit
): suspend ScrollingScope.() -> Unit = {
    this@scrollInProgressCoroutine.scrollInProgressState.value = true
    try {
        block()
    } finally {
        // In finally, so cancellation or an exception still resets the flag.
        this@scrollInProgressCoroutine.scrollInProgressState.value = false
    }
}
