/*
 * Re-runs a composable render with the arguments captured at construction, as the Function2 the
 * composer calls back with itself and an int. The int is only null-checked, and the stored changed
 * flags and defaults are used in its place.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker implements Function2 {
    public final Placeholder placeholder;
    public final String text;
    public final Modifier modifier;
    public final long value;
    /**
     * changed and defaults are bit masks from the first call; only changed is altered before
     * reuse, while defaults passes through as stored.
     */
    public final int changed;
    public final int defaults;

    public ComposeContentInvoker(Placeholder placeholder, String text, Modifier modifier, long value, int changed, int defaults) {
        this.placeholder = placeholder;
        this.text = text;
        this.modifier = modifier;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the stored flags is set before the helper adjusts them; for example, changed =
        // 6 becomes 7.
        int flags = Compose.updateChangedFlags(this.changed | 1);
        PlaceholderContent.render(this.placeholder, this.text, this.modifier, this.value, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
