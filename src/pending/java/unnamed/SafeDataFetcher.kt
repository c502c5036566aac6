package unnamed

import java.util.concurrent.CancellationException

class SafeDataFetcher(private val source: DataSource) : DataFetcher {
    override suspend fun fetch(): Result<Data> {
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
