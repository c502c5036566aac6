/*
 * Holds a shared pretty-printing Gson with a custom Date adapter. It also turns a Throwable into
 * an RxJava Single through parser callbacks and classifies BaseModelV2 response codes.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.util.NorlanorDateTypeAdapter
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import java.util.Date

object ResponseUtils {

    @JvmField
    val GSON: Gson =
        GsonBuilder().registerTypeAdapter(Date::class.java, NorlanorDateTypeAdapter()).setPrettyPrinting().create()

    fun <T : BaseModelV2<*>> errorToSingle(e: Throwable, c: Class<T>): Single<T> {
        // The parser is cast to SingleOnSubscribe<T>, which is unchecked because generic types are
        // erased.
        @Suppress("UNCHECKED_CAST")
        return Single.create(HttpErrorBodyParser(e, c) as SingleOnSubscribe<T>)
    }

    @JvmStatic
    fun <T> errorToBaseModelSingle(e: Throwable, c: Class<T>): Single<BaseModelV2<T>> {
        return Single.create(BaseModelErrorParser(e, c))
    }

    @JvmStatic
    fun <T> errorToSingleValue(e: Throwable, c: Class<T>): Single<T> {
        return Single.create(ErrorValueParser(e, c))
    }

    fun isServerError(v: BaseModelV2<*>): Boolean {
        // Codes 200–299 and 400, 401, 402, 403 and 409 count as handled; any other code, for
        // example 404 or 500, returns true.
        return !(v.code in 200..299 || v.code == 400 || v.code == 401 || v.code == 402 || v.code == 403 || v.code == 409)
    }

    fun isSuccess(v: BaseModelV2<*>): Boolean {
        return v.code in 200..299
    }

}
