/*
 * Runs the wrapped action only when the handler's check returns false, and returns Unit in both
 * cases.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {

    public final NavigationHandler handler;
    public final Function0 action;

    public ConditionalInvoker(NavigationHandler navigationHandler, Function0 supplier2) {
        this.handler = navigationHandler;
        this.action = supplier2;
    }

    @Override
    public final Object invoke() {
        // The check runs on every invoke, so its result at call time decides.
        if (!this.handler.check()) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
