/*
 * Kotlin no-argument function that runs the wrapped action only when the flag given at
 * construction is true.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalRunnable implements Function0 {
    public final boolean condition;
    public final Function0 action;

    public ConditionalRunnable(Function0 action, boolean condition) {
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (this.condition) {
            this.action.invoke();
        }

        // Unit is returned whether or not the action ran, and the action's own result is dropped.
        return Unit.INSTANCE;
    }
}
