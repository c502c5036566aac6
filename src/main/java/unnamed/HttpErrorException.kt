/*
 * Exception type for HTTP failures, built from a status code, message and retrofit HttpException.
 */
package unnamed

import retrofit2.HttpException

class HttpErrorException(
    code: Int,
    errorMessage: String,
    cause: HttpException
) : ApiErrorException(code, errorMessage, cause)
