/*
 * Fetches the resource for a receipt and coupon code as a Result: success holds the Boolean data,
 * and a null data or a caught exception becomes a failure.
 */
package unnamed

import java.util.concurrent.CancellationException

class ValidateReceiptAction(
    private val repository: StoreRepositoryImpl,
    private val receiptId: String,
    private val couponVerificationCode: String,
) {
    suspend operator fun invoke(): Result<Boolean> =
        try {
            val data = repository.client.getResource(receiptId, couponVerificationCode).data
            if (data == null) {
                Result.failure(NullPointerException("data is null"))
            } else {
                Result.success(data)
            }
        } catch (e: CancellationException) {
            // Rethrown rather than wrapped, so cancellation still reaches the caller's coroutine.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
