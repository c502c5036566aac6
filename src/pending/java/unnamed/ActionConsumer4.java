/*
 * Rx consumer that passes each item unchanged to its stored action; both kind values take the same
 * path, and the action must be a ConsumerFunction or the cast in accept fails.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ActionConsumer4 implements Consumer {
    public final int kind;
    public final Function1 action;

    public ActionConsumer4(int i, Function1 tVar) {
        kind = i;
        action = tVar;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        ConsumerFunction tVar = (ConsumerFunction) this.action;
        switch (i) {
            case 0:
                tVar.invoke(obj);
                return;
            default:
                tVar.invoke(obj);
                return;
        }
    }
}
