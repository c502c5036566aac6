package unnamed

/**
 * Every call suspends and returns an untyped result that may be null.
 */
interface ApiService {
    suspend fun request(
        first: String,
        second: String,
    ): Any?

    suspend fun refresh(): Any?

    suspend fun submit(
        artId: String,
    ): Any?
}
