package unnamed

import retrofit2.HttpException

/** An HTTP failure as the app's error (mapError: the server's code and message); null for any other failure. */
fun Throwable.toNetworkException(): Throwable? = if (this is HttpException) mapError(this) else null
