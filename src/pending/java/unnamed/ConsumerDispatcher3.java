/*
 * RxJava Consumer that forwards each item to its stored handler, casting it to StreamCallback when
 * kind is 0 and to StreamFallbackCallback for any other kind; a handler of the wrong class throws
 * ClassCastException.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerDispatcher3 implements Consumer {
    public final int kind;
    public final Function1 handler;

    public ConsumerDispatcher3(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object p0) {
        int kind = this.kind;
        Function1 handler = this.handler;
        switch (kind) {
            case 0:
                ((StreamCallback) handler).invoke(p0);
                return;
            default:
                ((StreamFallbackCallback) handler).invoke(p0);
                return;
        }
    }
}
