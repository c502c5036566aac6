/*
 * Re-runs ComposableContentRenderer.render with the captured modifier, action, enabled flag,
 * colors, shape and text style each time Compose invokes it. The Integer argument is only
 * null-checked and otherwise ignored.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentInvoker implements Function2 {

    public final Modifier state;
    public final Function0 onAction;
    public final ColorQuad shape;
    public final ComposableLambdaImpl textStyle;
    public final boolean enabled;
    public final TimedJobStarter colors;
    public final int flags;

    public ComposableContentInvoker(Modifier modifier, Function0 onAction, boolean enabled, TimedJobStarter colors, ColorQuad shape, ComposableLambdaImpl textStyle, int flags) {
        // Field names do not match their contents here: state holds the modifier and colors holds
        // a TimedJobStarter.
        this.state = modifier;
        this.onAction = onAction;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer currentComposer = (Composer) composer;
        ((Integer) value).getClass();
        // Bit 0 is set before the stored flags are updated, e.g. flags 6 (0b110) enter
        // updateChangedFlags as 7 (0b111).
        int changedFlags = Compose.updateChangedFlags(flags | 0b1);
        ComposableContentRenderer.render(state, onAction, enabled, colors, shape, textStyle, currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
