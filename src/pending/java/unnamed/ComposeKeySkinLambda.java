/*
 * Keeps a key skin's label, its two boolean flags and its modifier so that, when invoked with a
 * Composer, it calls KeySkins.KeySkin again with exactly those stored values.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeKeySkinLambda
implements Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The int argument is not stored; invoke always passes updateChangedFlags(1) instead.
     */
    public ComposeKeySkinLambda(String string, boolean bl, boolean bl2, androidx.compose.ui.Modifier modifier, int n) {
        this.label = string;
        this.enabled = bl;
        this.selected = bl2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the first argument is used, cast to Composer; the second argument is ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        KeySkins.KeySkin(this.label, this.enabled, this.selected, this.modifier, composer, n);
        // The call's outcome is not returned; the lambda always yields Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
