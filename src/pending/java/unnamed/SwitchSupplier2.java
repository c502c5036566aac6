/*
 * Zero-argument function whose kind picks the action. Kind 0 makes a ProfileListFragment payload's
 * sticky header visible; any other kind sets a HostState payload to null.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchSupplier2 implements Function0 {
    public final int kind;
    public final Object payload;

    /**
     * The payload type must match kind, or the cast in invoke throws ClassCastException.
     */
    public SwitchSupplier2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((HeaderController) ((ProfileListFragment) payload).stickyHeaderHolder.getValue()).setVisible(true);
                return Unit.INSTANCE;
            default:
                ((HostState) payload).setValue(null);
                return Unit.INSTANCE;
        }
    }
}
