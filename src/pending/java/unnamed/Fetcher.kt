/*
 * Suspending fetch contract; its Factory may return null instead of a fetcher.
 */
package unnamed

interface Fetcher {

    suspend fun fetch(): Any?

    fun interface Factory {
        fun create(
            source: Source,
            options: CoilOptions,
        ): Fetcher?
    }
}
