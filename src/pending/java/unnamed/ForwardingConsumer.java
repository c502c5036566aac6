/*
 * Forwards each value an RxJava Consumer receives to one stored Kotlin callback, using the type
 * code to pick which handler class the callback is cast to.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * type 0 expects a ResponseHandler and any other value expects an ErrorDialogHandler. A mismatched
 * callback fails with a ClassCastException.
 */
public final class ForwardingConsumer implements Consumer {
    public final int type;
    public final Function1 callback;

    public ForwardingConsumer(int i, Function1 function1) {
        this.type = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
            {
                ResponseHandler tmp0 = (ResponseHandler) this.callback;
                // The value is passed on unchanged, and any exception the handler throws
                // propagates out of accept to the RxJava caller.
                tmp0.invoke(obj);
                break;
            }
            default:
            {
                ErrorDialogHandler tmp0 = (ErrorDialogHandler) this.callback;
                int state = DialogHost.STATE;
                tmp0.invoke(obj);
                break;
            }
        }
    }
}
