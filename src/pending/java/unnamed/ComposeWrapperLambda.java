/*
 * Captures a Modifier, a ComposableContent and a flags value, and calls ChoiceScreen again with
 * them whenever Compose invokes this with a Composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeWrapperLambda implements Function2 {
    public final Modifier style;
    public final ComposableContent modifier;
    /**
     * The caller's changed-flags value; invoke sets bit 0 before use, so 0 becomes 1 and 6 becomes
     * 7.
     */
    public final int flags;

    public ComposeWrapperLambda(Modifier style, ComposableContent modifier, int flags) {
        this.style = style;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1Cast = (Composer) p1;
        ((Integer) p2).getClass();
        // The captured flags, with bit 0 also set, are passed on. The incoming Integer is only
        // null-checked.
        int it = ChangedFlags.updateChangedFlags(flags | 1);
        ChoiceScreenKt.ChoiceScreen(style, modifier, p1Cast, it);
        return Unit.INSTANCE;
    }
}
