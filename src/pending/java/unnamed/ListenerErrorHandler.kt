package unnamed

class ListenerErrorHandler(val listener: ValueHolder4<OneShotTrackListener>) : (Throwable) -> Unit {
    /**
     * Any failure marks the listener completed; the throwable is neither rethrown nor kept.
     */
    override fun invoke(throwable: Throwable) {
        listener.value.completed.set(true)
    }
}
