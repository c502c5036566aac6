/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, passing each emitted item to the wrapped
 * function after a cast chosen by kind.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SwitchingConsumer implements Consumer {
    /**
     * Only kind 1 is handled differently; 0 and every other value, negatives included, take the
     * ResultHandler path.
     */
    public final int kind;
    public final Function1 target;

    public SwitchingConsumer(int i, Function1 function1) {
        kind = i;
        target = function1;
    }

    @Override
    public final void accept(Object object) {
        int i = this.kind;
        Function1 function = target;
        // Kind 0 and every kind above 1 cast target to ResultHandler. Kind 1 needs a
        // PeopleAroundResponseHandler, or a ClassCastException follows.
        switch (i) {
            case 0:
                ((ResultHandler) function).invoke(object);
                return;
            case 1:
                ((PeopleAroundResponseHandler) function).invoke(object);
                return;
            default:
                ((ResultHandler) function).invoke(object);
                return;
        }
    }
}
