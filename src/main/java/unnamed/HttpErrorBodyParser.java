/*
 * Turns a failed request's error into a Single result. When the error is a Retrofit HttpException
 * whose response carries an error body, the body text is parsed with the shared Gson instance into
 * the given model class and emitted as success. In every other case the original error is emitted
 * unchanged.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class HttpErrorBodyParser implements SingleOnSubscribe {
    public final Throwable error;
    public final Class modelClass;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Class modelClass = this.modelClass;
        Throwable error = this.error;
        BaseModelV2 model = null;
        try {
            HttpException httpException = error instanceof HttpException ? (HttpException) error : null;
            if (httpException != null) {
                Response response = httpException.response();
                ResponseBody errorBody = response != null ? response.errorBody() : null;
                if (errorBody != null) {
                    // OkHttp's string() reads the whole body, and the body can be consumed only
                    // once.
                    String body = errorBody.string();
                    if (body != null) {
                        model = (BaseModelV2) ResponseUtils.GSON.fromJson(body, modelClass);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Any exception while reading or parsing leaves model null, so a non-JSON body falls back
        // to emitting the original error.
        if (model != null) {
            emitter.onSuccess(model);
        } else {
            emitter.onError(error);
        }
    }

    public HttpErrorBodyParser(Throwable error, Class modelClass) {
        this.error = error;
        this.modelClass = modelClass;
    }
}
