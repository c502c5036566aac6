package unnamed

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.lang.reflect.Type
import retrofit2.HttpException

/**
 * Emits the body of an HTTP error parsed as [type]; emits the error itself when it has no HTTP
 * response body or the body does not parse.
 */
class ErrorValueParser<T>(private val error: Throwable, private val type: Type) : SingleOnSubscribe<T> {
    override fun subscribe(emitter: SingleEmitter<T>) {
        val parsed: T? = try {
            (error as? HttpException)?.response()?.errorBody()?.string()?.let { ResponseUtils.GSON.fromJson<T>(it, type) }
        } catch (e: Exception) {
            null
        }
        if (parsed != null) emitter.onSuccess(parsed) else emitter.onError(error)
    }
}
