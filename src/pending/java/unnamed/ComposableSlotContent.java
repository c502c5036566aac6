/*
 * Renders a DismissibleContainer for the Dismissible2 argument, and skips that work when the
 * composer reports nothing to redo.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSlotContent implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return content(((Dismissible2) p1), ((Composer) p2), ((Integer) p3).intValue());
    }

    private Unit content(Dismissible2 it, Composer composer, int i) {
        // If the argument's bit pair (mask 6) is empty, it is set to 4 when composer.changed
        // reports a change, else 2.
        if ((i & 6) == 0) {
            i |= composer.changed(it) ? 4 : 2;
        }

        // The group is skipped only when the masked flags equal exactly 18.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            // Only the flag bits for the dismissible argument (i & 14) are passed on to render.
            DismissibleContainer.render(it, null, composer, i & 14);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
