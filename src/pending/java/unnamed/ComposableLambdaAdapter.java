/*
 * Restart lambda for a spacer composable: when the runtime recomposes the scope, it calls
 * SpacerKt.Spacer again with the captured modifier, paddings and flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaAdapter implements Function2 {
    public final Modifier modifier;
    public final float startPadding;
    public final float endPadding;
    public final int changedFlags;
    public final int mask;

    public ComposableLambdaAdapter(Modifier closureModifier, float closureStartPadding, float closureEndPadding, int i, int closureChangedFlag) {
        this.modifier = closureModifier;
        this.startPadding = closureStartPadding;
        this.endPadding = closureEndPadding;
        this.changedFlags = i;
        this.mask = closureChangedFlag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is set on the captured flags before they pass through updateChangedFlags.
        int changedFlag = RecompositionUtils.updateChangedFlags(this.changedFlags | 1);
        int changed2 = this.mask;
        SpacerKt.Spacer(this.modifier, this.startPadding, this.endPadding, it, changedFlag, changed2);
        return Unit.INSTANCE;
    }
}
