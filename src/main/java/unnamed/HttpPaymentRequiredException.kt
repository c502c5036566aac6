package unnamed

import retrofit2.HttpException

/**
 * Represents an HTTP 402 Payment Required status exception.
 *
 * @param message The detail message associated with the payment rejection.
 * @param details The details of the shortage.
 * @param cause The underlying [HttpException] instance.
 */
class HttpPaymentRequiredException(
    message: String,
    val details: CandyNotEnoughResponse,
    cause: HttpException,
) : ApiErrorException(402, message, cause) {
    /**
     * Uses a fixed default message and a CandyNotEnoughResponse built with 0 when only the HTTP
     * error is known.
     */
    constructor(cause: HttpException): this(
        "캔디가 부족합니다",
        CandyNotEnoughResponse(),
        cause
    )
}
