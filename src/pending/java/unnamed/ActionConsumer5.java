/*
 * Adapts a stored function to an RxJava Consumer: accept casts target to Action and hands it each
 * received item. The mode set at construction picks the switch branch, and both branches make the
 * same call.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ActionConsumer5 implements Consumer {
    public final int mode;
    public final Function1 target;

    public ActionConsumer5(final int m, final Function1 t) {
        this.mode = m;
        this.target = t;
    }

    @Override
    public final void accept(final Object it) {
        switch (this.mode) {
            case 0: {
                ((Action) this.target).invoke(it);
                return;
            }
            default: {
                ((Action) this.target).invoke(it);
                return;
            }
        }
    }
}
