/*
 * RxJava Function that passes a Throwable and the NormalLogin class to
 * ResponseUtils.errorToBaseModelSingle and returns its result.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.user.NormalLogin;

import io.reactivex.functions.Function;

public final class ErrorToLoginMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        return ResponseUtils.errorToBaseModelSingle(error, NormalLogin.class);
    }
}
