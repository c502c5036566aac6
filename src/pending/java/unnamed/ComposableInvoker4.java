/*
 * Renders DismissibleLayout.Content for the Dismissible2 argument, letting the composer skip the
 * call when its change mask allows.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ComposableInvoker4 implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Dismissible2 dismissible = (Dismissible2) p1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int n = ((Integer) p3).intValue();

        // Zero in bits 1 and 2 means change state is unknown, so the composer is asked: 4 means
        // changed, 2 means unchanged.
        if ((n & 6) == 0) {
            n |= composer.changed(dismissible) ? 4 : 2;
        }
        // Skips only when the masked bits equal 18, e.g. n 16 with an unchanged argument becomes
        // 18.
        if (composer.shouldExecute((n & 19) != 18, n & 1)) {
            // Only bits 1 to 3 of the change mask (n & 14) are forwarded. The higher bits are
            // dropped.
            DismissibleLayout.Content(dismissible, null, composer, n & 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
