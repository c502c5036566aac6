/*
 * An RxJava Consumer that forwards each emitted value to a Kotlin callback chosen by type. Type 0
 * goes to a state update callback, 1 to a feed snackbar updater, and any other value to an item
 * update callback.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerDispatch implements Consumer {
    public final int type;
    public final Function1 callback;

    /**
     * The callback must be the class that type casts to, or accept throws ClassCastException.
     */
    public ConsumerDispatch(int i, Function1 function1) {
        this.type = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                ((StateUpdateCallback) function1).invoke(obj);
                return;
            case 1:
                ((FeedSnackBarUpdater) function1).invoke(obj);
                return;
            default:
                ((ItemUpdateCallback) function1).invoke(obj);
                return;
        }
    }
}
