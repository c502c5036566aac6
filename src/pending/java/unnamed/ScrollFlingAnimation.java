/*
 * Holds a modifier, a float threshold and two long durations, and on each composable invocation
 * passes them unchanged to cgf.a together with the composer and a changed-flags value. It returns
 * Unit, so the result carries no data.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollFlingAnimation implements Function2 {
    public final androidx.compose.ui.Modifier scrollState;
    public final float thresholdDp;
    public final long timeoutMs;


    public final long flingDelayMs;

    public ScrollFlingAnimation(androidx.compose.ui.Modifier scrollState, float thresholdDp, long timeoutMs, long flingDelayMs, int i) {
        this.scrollState = scrollState;
        this.thresholdDp = thresholdDp;
        this.timeoutMs = timeoutMs;
        this.flingDelayMs = flingDelayMs;
    }

    /**
     * Forwards the stored scroll settings and the composer to cgf.a; p2 must be a non-null Integer
     * or the cast fails.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // The changed bits come from a fixed 1 rather than from p2, so every call passes the same
        // flags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        cgf.a(this.scrollState, this.thresholdDp, this.timeoutMs, this.flingDelayMs, composer, changed);
        return Unit.INSTANCE;
    }
}
