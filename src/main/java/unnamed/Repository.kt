/*
 * Suspending contract that loads one item, a page for a reLoginToken, or everything.
 */
package unnamed

interface Repository {
    suspend fun loadItem(): Any?
    suspend fun loadPageFor(reLoginToken: String): Any?
    suspend fun loadAll(): Any?
}
