package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a held callback invoker as a web screen's jsCallback; the held function must be a
 * JavascriptCallbackInvoker.
 */
public final class FunctionAdapter implements Function1<JavascriptResult, Unit> {
    public final Object function;

    public FunctionAdapter(Object function) {
        this.function = function;
    }

    @Override
    public Unit invoke(JavascriptResult payload) {
        return (Unit) ((JavascriptCallbackInvoker) this.function).invoke(payload);
    }
}
