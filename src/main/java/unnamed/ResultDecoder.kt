/*
 * Suspending operations that each return an untyped result; most take an integer id, and submit
 * also takes a key, a value and a count.
 */
package unnamed

interface ResultDecoder {
    suspend fun fetch(): Any?

    suspend fun refresh(): Any?

    suspend fun fetchItem(id: Int): Any?

    suspend fun fetchDetails(id: Int): Any?

    suspend fun fetchStatus(id: Int): Any?

    suspend fun fetchHistory(id: Int): Any?

    suspend fun submit(id: Int, key: String, value: String, count: Int): Any?

    suspend fun fetchSummary(id: Int): Any?
}
