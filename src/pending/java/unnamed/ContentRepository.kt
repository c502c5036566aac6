/*
 * Repository for T. fetch and update suspend and return a Result, and observe returns a stream.
 */
package unnamed

interface ContentRepository<T> : Repository {

    suspend fun fetch(page: PageQuery): Result<T>

    suspend fun update(page: PageUpdate): Result<T>

    fun observe(): DataStream
}
