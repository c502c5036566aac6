package unnamed

import java.io.IOException
import retrofit2.HttpException

/** Turns a failed call's error into what callers handle: an HTTP error reply becomes an IOException naming its code. */
object ApiErrorMapper {
    fun map(e: Throwable): Throwable = if (e is HttpException) IOException("HTTP ${e.code()} ${e.message()}", e) else e
}
