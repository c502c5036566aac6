/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, passing each received item to it
 * and discarding the function's result.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ActionConsumer3 implements Consumer {
    public final int mode;
    public final Function1 action;

    public ActionConsumer3(int i, Function1 function1) {
        this.mode = i;
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        // In every mode action must be a gn0; each branch casts it and invokes it with the
        // received item.
        switch (this.mode) {
            case 0:
                gn0 tmp0 = (gn0) this.action;
                tmp0.invoke(obj);
                return;
            case 1:
                gn0 function12 = (gn0) this.action;
                function12.invoke(obj);
                return;
            default:
                gn0 tmp02 = (gn0) this.action;
                tmp02.invoke(obj);
                return;
        }
    }
}
