package unnamed

import com.google.gson.reflect.TypeToken
import com.norlanor.dorvalia.data.entity.BaseModelV2
import io.reactivex.SingleOnSubscribe

/** Emits the body of an HTTP error parsed as BaseModelV2 of [c], or the error itself. */
class BaseModelErrorParser<T>(error: Throwable, c: Class<T>) :
    SingleOnSubscribe<BaseModelV2<T>> by ErrorValueParser(error, TypeToken.getParameterized(BaseModelV2::class.java, c).type)
