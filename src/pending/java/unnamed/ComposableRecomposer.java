/*
 * Compose restart lambda for one NavigationScreen.render call. It captures every argument of that
 * call. When the runtime invokes it with a new Composer, it repeats the call with the same
 * content, side effects, modifier, alignment and colour and distance functions, so a recomposition
 * renders from the values the first composition passed.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableRecomposer implements Function2 {
    public final NavigationHandler content;
    public final NavigationEffects sideEffects;
    public final Modifier modifier;
    public final ContentAlignment contentAlignment;
    public final Function1 cornerRadius;
    public final Function1 pressedRippleColor;
    public final Function1 backgroundColor;
    public final Function1 allowableDistanceFromStart;
    /**
     * Changed-parameter bitmask from the original call. It is reused on every restart instead of
     * being recomputed.
     */
    public final int changed;

    public ComposableRecomposer(NavigationHandler content, NavigationEffects sideEffects, Modifier modifier, ContentAlignment contentAlignment, Function1 cornerRadius, Function1 pressedRippleColor, Function1 backgroundColor, Function1 allowableDistanceFromStart, int changed) {
        this.content = content;
        this.sideEffects = sideEffects;
        this.modifier = modifier;
        this.contentAlignment = contentAlignment;
        this.cornerRadius = cornerRadius;
        this.pressedRippleColor = pressedRippleColor;
        this.backgroundColor = backgroundColor;
        this.allowableDistanceFromStart = allowableDistanceFromStart;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        Composer p02 = (Composer) p0;
        ((Integer) obj).getClass();
        // OR-ing 1 sets the low bit, which Compose's generated code treats as a forced run, so the
        // restarted call does not skip its body. updateChangedFlags then adjusts the other bits
        // for the new call.
        NavigationScreen.render(this.content, this.sideEffects, this.modifier, this.contentAlignment, this.cornerRadius, this.pressedRippleColor, this.backgroundColor, this.allowableDistanceFromStart, p02, Compose.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
