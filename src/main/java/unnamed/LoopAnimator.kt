package unnamed

/** A repeating view animation: start schedules it, cancel stops it, reset clears its pending state. */
interface LoopAnimator {
    fun start()
    fun cancel()
    fun reset()
}
