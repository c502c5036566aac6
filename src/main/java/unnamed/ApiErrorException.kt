/*
 * Wraps a Retrofit HttpException together with its HTTP status code and error message.
 */
package unnamed

import retrofit2.HttpException

open class ApiErrorException(
    val statusCode: Int,
    val errorMessage: String,
    throwable: HttpException
) : Throwable(errorMessage, throwable)
