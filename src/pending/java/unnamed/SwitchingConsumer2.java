/*
 * Rx Consumer that forwards each item to a Kotlin function chosen by kind: kind 0 treats it as a
 * DispatchingCallback2, and any other kind as a ValueConsumer.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SwitchingConsumer2 implements Consumer {
    public final int kind;
    public final Function1 callback;

    public SwitchingConsumer2(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.callback;
        // The stored function has to match its kind, or accept throws ClassCastException.
        switch (kind) {
            case 0:
                ((DispatchingCallback2) function1).invoke(obj);
                return;
            default:
                ((ValueConsumer) function1).invoke(obj);
                return;
        }
    }
}
