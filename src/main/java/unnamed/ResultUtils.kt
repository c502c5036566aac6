package unnamed

/** The name the view models' failure paths call [mapError] by. */
object ResultUtils {
    /** The server's error (code and message, or a lack of candy) that a failed call carries; see [mapError]. */
    @JvmStatic
    fun unwrap(error: Throwable): Throwable = mapError(error)

    @JvmStatic
    fun hasErrorBody(error: retrofit2.HttpException): Boolean = error.response()?.errorBody() != null

    @JvmStatic
    fun extractError(error: retrofit2.HttpException): Throwable = mapError(error)
}
