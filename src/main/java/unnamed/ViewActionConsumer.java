/*
 * Rx Consumer that hands each received item to a stored Kotlin function.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ViewActionConsumer implements Consumer {
    public final int mode;
    public final Function1 action;

    public ViewActionConsumer(int mode, Function1 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void accept(Object o) {
        // The action must be a ViewActionFunction2, otherwise the cast throws ClassCastException
        // on the first item.
        ViewActionFunction2 action = (ViewActionFunction2) this.action;
        // Both branches invoke the action the same way, so mode does not change the result.
        switch (this.mode) {
            case 0:
                {
                    action.invoke(o);
                    return;
                }
            default:
                {
                    action.invoke(o);
                    return;
                }
        }
    }
}
