/*
 * Adapts a two-argument (user, error) callback onto an RxJava SingleEmitter: an error is reported
 * first, and otherwise a non-null user completes the single.
 */
package unnamed;

import com.kakao.sdk.user.model.User;

import io.reactivex.SingleEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleEmitterRelay implements Function2 {
    public final SingleEmitter emitter;

    public SingleEmitterRelay(SingleEmitter singleEmitter) {
        this.emitter = singleEmitter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        User user = (User) obj;
        Throwable throwable = (Throwable) obj2;
        SingleEmitter singleEmitter = this.emitter;
        if (throwable != null) {
            singleEmitter.onError(throwable);
        } else if (user != null) {
            singleEmitter.onSuccess(user);
        }
        return Unit.INSTANCE;
    }
}
