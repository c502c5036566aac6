/*
 * Records each layout result in the holder's state, then passes it to the listener. Either may be
 * null and is skipped; the state is always updated before the listener runs.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueCallback2 implements Function1 {
    public final StateHolder holder;
    public final Function1 listener;

    public ValueCallback2(StateHolder stateHolder, Function1 function1) {
        this.holder = stateHolder;
        this.listener = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        CachedLayoutResult it = (CachedLayoutResult) obj;
        StateHolder stateHolder = this.holder;
        if (stateHolder != null) {
            ((ValueState) stateHolder.state).setValue(it);
        }
        Function1 function1 = this.listener;
        if (function1 != null) {
            function1.invoke(it);
        }
        return Unit.INSTANCE;
    }
}
