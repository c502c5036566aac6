/*
 * A Function2 that captures every argument of ActionContent.render except the Composer and flags,
 * and renders that content again from those captured values each time Compose invokes it with a
 * Composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeEffectLambda implements Function2 {
    public final ComposableContent state;
    public final Function0 callback;
    public final Modifier actionHandler;
    public final boolean enabled;
    public final ComponentStyle style;
    public final ContentPadding modifier;

    /**
     * The trailing int parameter is accepted but never stored, so whatever value a caller passes
     * here has no effect on rendering.
     */
    public ComposeEffectLambda(
            ComposableContent state,
            Function0 callback,
            Modifier actionHandler,
            boolean enabled,
            ComponentStyle style,
            ContentPadding modifier,
            int i
    ) {
        this.state = state;
        this.callback = callback;
        this.actionHandler = actionHandler;
        this.enabled = enabled;
        this.style = style;
        this.modifier = modifier;
    }

    /**
     * Re-renders ActionContent with all captured values. A null second argument throws
     * NullPointerException from the getClass call. Flags always come from the constant 7, whatever
     * the caller passes in.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1Cast = (Composer) p1;
        ((Integer) p2).getClass();
        int it = ChangedFlags.updateChangedFlags(7);
        // Captured values reach render in their captured order, with the Composer and the derived
        // flags appended last.
        ActionContent.render(state, callback, actionHandler, enabled, style, modifier, p1Cast, it);
        return Unit.INSTANCE;
    }
}
