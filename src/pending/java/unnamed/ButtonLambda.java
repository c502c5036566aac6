/*
 * Holds one selectionButton call's arguments so that invoking it with a composer runs that call
 * again, with the stored change flags refreshed.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes selectionButton with the stored arguments. The incoming int is only null-checked.
 */
public final class ButtonLambda implements Function2 {

    /**
     * Change-flag bitmask from the original call, reused on every run instead of the int passed to
     * invoke.
     */
    public final int $changed;
    public final Function0 onClick;
    public final boolean isEnabled;
    public final Modifier modifier;

    public ButtonLambda(final Modifier modifier, final Function0 onClick, final boolean isEnabled, final int $changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.isEnabled = isEnabled;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer or the cast throws.
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // Setting the low bit before updateChangedFlags turns, for example, 6 into 7.
        final int flags = Compose.updateChangedFlags(this.$changed | 1);
        SelectionComposables.selectionButton(this.modifier, this.onClick, this.isEnabled, composer, flags);
        // Unit is returned because the call is run only for its composition effects.
        return Unit.INSTANCE;
    }
}
