/*
 * Captures the arguments for one InputHeightScreen call. When invoked with a composer and a flags
 * value, it makes that call again with the stored arguments and the given composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ComposableContentLambda implements Function2 {
    public final ProfileInputField savedPass;
    public final Function1 onChange;
    public final Function0 ad;
    public final Modifier error;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ComposableContentLambda(final int changed, final int defaults, final Function0 ad, final Function1 onChange, final Modifier error, final ProfileInputField savedPass, final boolean enabled) {
        this.savedPass = savedPass;
        this.onChange = onChange;
        this.ad = ad;
        this.error = error;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composer, final Object flags) {
        ((Integer)flags).getClass();

        // The low bit is set on changed before it goes through Compose.updateFlags; for example,
        // changed 6 becomes 7. The stored values are passed in a different order from the
        // constructor's.
        InputHeightScreenKt.InputHeightScreen(Compose.updateFlags(this.changed | 0x1), this.defaults, ad, onChange, error, savedPass, (androidx.compose.runtime.Composer)composer, enabled);

        return Unit.INSTANCE;
    }
}
