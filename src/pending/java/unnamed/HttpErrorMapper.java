/*
 * Turns any failure into a failed Single. An HttpException that has an error body becomes the API
 * exception built from it, and every other throwable is passed through unchanged.
 */
package unnamed;

import io.reactivex.Single;

import retrofit2.HttpException;
import kotlin.jvm.functions.Function1;

public final class HttpErrorMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        th.getClass();
        if ((th instanceof HttpException) && ResultUtils.hasErrorBody((HttpException) th)) {
            return Single.error(ResultUtils.toApiException((HttpException) th));
        }
        return Single.error(th);
    }
}
