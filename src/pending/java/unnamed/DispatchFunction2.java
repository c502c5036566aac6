/*
 * A single Function1 that branches on type. Type 0 measures a MeasureRequest's text with the
 * target DragState's textMeasurer and returns the result. Type 1 hands the string to the landing
 * fragment's view model and returns Unit. Every other type sets NETWORK_ERROR on the profile view
 * model's errors and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction2 implements Function1 {
    public final int type;
    public final Object target;

    public DispatchFunction2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                MeasureRequest requestSelector = (MeasureRequest) obj;
                return ((DragState) this.target).textMeasurer.measure(requestSelector.text);
            case 1:
                String it = (String) obj;
                ExecuteMainLandingFragment executeMainLandingFragment = (ExecuteMainLandingFragment) this.target;
                executeMainLandingFragment.getViewModel().handleIdentifier(it);
                return Unit.INSTANCE;
            default:
                // The Throwable is only cast; the posted value is the same for every error.
                Throwable error = (Throwable) obj;
                ((ProfileViewModel) this.target).errors.setValue(VoiceMsgRecordFragment.RecordState.NETWORK_ERROR);
                return Unit.INSTANCE;
        }
    }
}
