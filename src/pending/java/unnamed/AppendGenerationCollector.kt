package unnamed

internal class AppendGenerationCollector(private val state: PageFetcherSnapshotState<Any, Any>) {

    /**
     * Pushes the initial generation id 0 into the snapshot state.
     */
    suspend fun collect(collector: Any?) {
        // The collector argument is ignored; every call writes the same 0.
        state.h.c(0)
    }
}
