package unnamed

internal class StubFlowCollector<T>(): vn4<T> {
    /**
     * Always throws NullPointerException, so any caller reaching emit fails.
     */
    suspend fun emit() {
        throw NullPointerException()
    }
}
