package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2

import java.util.concurrent.CancellationException

class DelegatingRepository(private val api: ItemApi) : ItemRepository {

    /**
     * Not wrapped, so failures here reach the caller as exceptions.
     */
    override suspend fun loadItem(): Any = api.fetchItem()

    override suspend fun loadPageFor(s: String) = safeApiCall { api.fetchPage(s) }

    override suspend fun loadAll(): Result<BaseModelV2<*>> = try {
        Result.success(api.fetchAll())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
