/*
 * Runs one of two actions by type code. Code 0 shows a presenter's progress view and hides its
 * content. Any other code copies the timestamp out of a holder into a new TimestampEvent.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityTask implements Function0 {
    public final int type;
    public final Object receiver;

    public VisibilityTask(Object obj, int type) {
        this.type = type;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                SologramPresenter sologramVar = (SologramPresenter) this.receiver;
                // When the presenter's context fails this check, neither view is changed.
                if (ContextUtils.isContextAlive(sologramVar.context)) {
                    sologramVar.progressView.setVisibility(0);
                    sologramVar.contentView.setVisibility(4);
                }
                return Unit.INSTANCE;
            default:
                ValueHolder3 valueHolder3 = (ValueHolder3) this.receiver;
                DefaultSpec defaultSpec = TimestampDefaults.DEFAULT;
                // The holder's value must be a TimestampEvent, or the cast throws
                // ClassCastException.
                return new TimestampEvent(((TimestampEvent) valueHolder3.getValue()).timestamp);
        }
    }
}
