/*
 * Zero-argument callback whose result depends on mode: mode 0 returns the stored target unchanged,
 * and any other mode sets the HostState target to false.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int mode;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                return obj;
            // Every non-zero mode needs target to be a HostState, or the cast throws
            // ClassCastException.
            default:
                ((HostState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
