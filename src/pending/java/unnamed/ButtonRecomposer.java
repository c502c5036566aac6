/*
 * Restart lambda for a Compose button: when the runtime invokes it again with a Composer, it calls
 * ButtonKt.render with the arguments captured at construction and returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ButtonRecomposer implements Function2 {
    public final Config config;
    public final Function1 onResult;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonRecomposer(int changedFlags, int defaultFlags, Function0 onClick, Function1 onResult, Modifier modifier, Config config, boolean enabled) {
        this.config = config;
        this.onResult = onResult;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument is never read. Bit 0 is ORed into the captured changed flags before they
     * go through Compose.updateChangedFlags, so changedFlags 6 becomes 7, while defaultFlags
     * passes through unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ButtonKt.render(Compose.updateChangedFlags(this.changedFlags | 1), this.defaultFlags, this.onClick, this.onResult, this.modifier, this.config, composer, this.enabled);
        return Unit.INSTANCE;
    }
}
