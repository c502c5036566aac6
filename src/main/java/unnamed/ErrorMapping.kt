package unnamed

import org.json.JSONObject
import retrofit2.HttpException

/**
 * Turns a Retrofit HttpException into an HttpErrorException with the code and message of the
 * server's error body ({"code":..,"message":..}), or a 402 with a candy-lack body into an
 * HttpPaymentRequiredException; any other error is returned as it is.
 */
fun mapError(error: Throwable): Throwable {
    if (error !is HttpException) return error
    val body = runCatching { JSONObject(error.response()?.errorBody()?.string().orEmpty()) }.getOrNull()
    val message = body?.optString("message").takeUnless { it.isNullOrEmpty() } ?: error.message()
    // A charge the balance cannot pay: the body's data tells how to show the lack of candy.
    val lack = body?.optJSONObject("data")?.takeIf { error.code() == 402 }
    if (lack != null) return HttpPaymentRequiredException(message, GsonProvider.gson.fromJson(lack.toString(), CandyNotEnoughResponse::class.java), error)
    return HttpErrorException(body?.optInt("code", error.code()) ?: error.code(), message, error)
}

/** A failed Result carrying [mapError] of the error. */
fun <T> errorResult(error: Throwable): Result<T> = Result.failure(mapError(error))
