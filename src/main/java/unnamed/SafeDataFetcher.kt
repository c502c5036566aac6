/*
 * Wraps a LinkApi load in a Result. Null data becomes a NullPointerException failure and any other
 * exception becomes a failure, but cancellation is rethrown so coroutine cancellation still
 * propagates.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.experiment.ExperimentsData
import java.util.concurrent.CancellationException

class SafeDataFetcher(private val source: LinkApi) : LinkRepository {
    override suspend fun fetch(): Result<ExperimentsData> {
        return try {
            val response = source.load()
            response.data?.let { Result.success(it) } ?:
            Result.failure(NullPointerException("data is null"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
