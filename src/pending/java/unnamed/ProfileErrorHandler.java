/*
 * Error handler for loading a voice open profile. An HttpException that passes ResultUtils.c
 * becomes a failed Single built from ResultUtils.e. Every other throwable, including HTTP errors
 * that fail that check, goes to ResponseUtils.b together with VoiceOpenProfile.class.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.voice.VoiceOpenProfile;

import io.reactivex.Single;

import retrofit2.HttpException;
import kotlin.jvm.functions.Function1;

public final class ProfileErrorHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        th.getClass();
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            if (ResultUtils.c(httpException)) {
                return Single.error(ResultUtils.e(httpException));
            }
        }
        return ResponseUtils.b(th, VoiceOpenProfile.class);
    }
}
