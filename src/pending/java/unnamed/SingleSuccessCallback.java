/*
 * Bridges a success callback from the airbridge library into RxJava. The String result is handed
 * to the Single's emitter as its success value.
 */
package unnamed;

import co.ab180.airbridge.common.OnSuccess;

import io.reactivex.SingleEmitter;

public final class SingleSuccessCallback implements OnSuccess {

    public final SingleEmitter emitter;

    public SingleSuccessCallback(SingleEmitter singleEmitter) {
        this.emitter = singleEmitter;
    }

    @Override
    public final void invoke(Object obj) {
        String value = (String) obj;
        this.emitter.onSuccess(value);
    }
}
