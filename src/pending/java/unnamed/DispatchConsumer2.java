/*
 * Rx consumer that forwards each event to its callback, cast by type: 0 to CrashReportCallback,
 * any other value to DataAction. A callback of the wrong class makes the cast throw.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class DispatchConsumer2 implements Consumer {
    public final int type;
    public final Function1 callback;

    public DispatchConsumer2(int i, Function1 function1) {
        this.type = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                ((CrashReportCallback) this.callback).invoke(obj);
                return;
            }
            default: {
                DataAction action = (DataAction) this.callback;
                int state = ConsumerHost.DEFAULT_STATE;
                action.invoke(obj);
                return;
            }
        }
    }
}
