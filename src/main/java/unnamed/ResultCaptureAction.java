/*
 * Runs the wrapped action and stores its result in the shared ObjectRef, so the caller can read it
 * after invoking; the action itself always returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ResultCaptureAction implements Function0 {

    public final Ref.ObjectRef holder;
    public final Function0 action;

    public ResultCaptureAction(Ref.ObjectRef holder, Function0 action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final Object invoke() {

        Object invoke = action.invoke();
        holder.element = invoke;
        return Unit.INSTANCE;
    }
}
