/*
 * On each invoke, combines the interpreter's current items with its extra items using
 * SetUtils.plus and returns that result.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class CombinedListSupplier implements Function0 {
    public final Interpreter interpreter;

    public CombinedListSupplier(Interpreter interpreter) {
        this.interpreter = interpreter;
    }

    @Override
    public final Object invoke() {
        InterpreterBase base = this.interpreter;
        return SetUtils.plus(base.getItems(), (Iterable) base.getExtraItems());
    }
}
