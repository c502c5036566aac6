/*
 * Deferred action that, when invoked, installs the captured onBack function as the handler's
 * current back callback and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AssignDelegateAction implements Function0 {
    public final ComposePredictiveBackHandler handler;
    public final Function2 onBack;

    public AssignDelegateAction(ComposePredictiveBackHandler handler, Function2 onBack) {
        this.handler = handler;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke() {
        // Overwrites any previously installed callback, so the latest invocation wins.
        this.handler.currentOnBack = this.onBack;
        return Unit.INSTANCE;
    }
}
