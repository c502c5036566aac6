package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stores the action's result in the holder and returns Unit; if the action throws, the holder is
 * left unchanged.
 */
public final class ResultCaptureAction implements Function0 {

    public final ValueHolder4 holder;
    public final Function0 action;

    public ResultCaptureAction(ValueHolder4 holder, Function0 action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final Object invoke() {

        Object invoke = action.invoke();
        holder.value = invoke;
        return Unit.INSTANCE;
    }
}
