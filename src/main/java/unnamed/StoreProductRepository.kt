/*
 * Wraps the store API so receipt validation, product loading and order validation hand back a
 * Result. Receipt validation runs through retryWithBackoff, which repeats it after network errors
 * with growing waits; refresh and submit call once and turn a missing payload or any
 * non-cancellation exception into a failure.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.store.StoreProductsData
import com.norlanor.dorvalia.data.entity.store.StoreValidateData
import com.norlanor.dorvalia.data.entity.store.StoreValidateReceiptData
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

class StoreProductRepository(
    private val api: StoreProductApi,
) : ApiService {

    // ---- 재시도 (백오프) ---------------------------------------------------------------

    suspend fun <T> retryWithBackoff(
        attempts: Int,
        initialDelayMs: Long,
        factor: Double,
        shouldRetry: (Throwable) -> Boolean,
        block: suspend () -> Result<T>,
    ): Result<T> {
        var currentDelay = initialDelayMs
        // block runs at most attempts times: attempts - 1 tries here, then the last one below;
        // with attempts of 1 or less only that last call runs.
        repeat(attempts - 1) { attemptIndex ->
            val result = block()
            if (result.isSuccess) return result
            val error = result.exceptionOrNull()
            // A failure that shouldRetry rejects is returned at once, with no wait.
            if (error != null && !shouldRetry(error)) return result
            if (attemptIndex < attempts) {
                delay(currentDelay.milliseconds)
                // Waits grow by factor each round: 1000 ms with 2.0 and 3 attempts gives 1000,
                // then 2000 ms before the last attempt.
                currentDelay = (currentDelay * factor).toLong()
            }
        }
        // The last result is returned as is, without asking shouldRetry.
        return block()
    }

    // ---- 요청 (Request) ----------------------------------------------------------------

    override suspend fun request(orderId: String, transactionId: String): Result<StoreValidateReceiptData?> {
        // 요청 작업에 재시도(백오프) 적용
        return retryWithBackoff(
            attempts = 3,
            initialDelayMs = 1_000L,
            factor = 2.0,
            // 네트워크/타임아웃 등 일시적 문제에 대해서만 재시도
            shouldRetry = { it is IOException || it is SocketTimeoutException },
        ) {
            // Each try repeats validateReceipt with the same ids; a failure that is not an
            // IOException ends retrying after the first try.
            api.validateReceipt(orderId, transactionId)
        }
    }

    // ---- 새로고침 (Refresh) ------------------------------------------------------------

    override suspend fun refresh(): Result<StoreProductsData> {
        return try {
            val data = api.getProducts().data
            // A response without data counts as a failure, so a success always carries products.
            if (data == null) {
                Result.failure(NullPointerException("data is null"))
            } else {
                Result.success(data)
            }
        } catch (e: CancellationException) {
            // Caught before Exception so cancellation still propagates and stops the coroutine
            // instead of becoming a failed Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ---- 제출 (Submit) -----------------------------------------------------------------

    override suspend fun submit(storeTransactionId: String): Result<StoreValidateData?> {
        return try {
            val data = api.validateOrder(storeTransactionId).data
            // Though the return type allows null, a missing payload becomes a failure, never a
            // null success.
            if (data == null) {
                Result.failure(NullPointerException("data is null"))
            } else {
                Result.success(data)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
