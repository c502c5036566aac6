/*
 * Holds every argument of one SelectableItem.render call and replays it when Compose invokes this
 * two-argument function. The first argument is taken as the Composer, and the second is ignored.
 * Each invocation renders again with the same captured values, with only the flags recomputed, and
 * it returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeRecomposeLambda implements Function2 {
    public final boolean enabled;
    public final Function0 action;
    public final Modifier modifier;
    public final AnimatedFloatState floatState;
    public final Alignment alignment;
    public final Function3 contentBuilder;
    public final ComposableLambdaImpl content;
    /**
     * Stored flag mask that stays as captured and is adjusted again on every invocation.
     */
    public final int changed;
    public final int defaults;

    public ComposeRecomposeLambda(boolean enabled, Function0 action, Modifier modifier, AnimatedFloatState floatState, Alignment alignment, Function3 contentBuilder, ComposableLambdaImpl content, int changed, int defaults) {
        this.enabled = enabled;
        this.action = action;
        this.modifier = modifier;
        this.floatState = floatState;
        this.alignment = alignment;
        this.contentBuilder = contentBuilder;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;

        // Sets the lowest bit before Compose.updateChangedFlags transforms the mask; for example,
        // a stored value of 6 is passed in as 7.
        int changedFlags = Compose.updateChangedFlags(this.changed | 1);
        SelectableItem.render(this.enabled, this.action, this.modifier, this.floatState, this.alignment, this.contentBuilder, this.content, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
