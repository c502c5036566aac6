/*
 * Function2 that repeats a call to RecomposeCallKt.render with the modifier, arrangements,
 * alignment, shape, content and changed flags captured when it was built, using whichever Composer
 * is passed in. The second argument is only checked to be a non-null Integer, and its value is
 * otherwise ignored.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final Arrangements.Horizontal horizontalArrangement;
    public final Arrangements.Vertical verticalArrangement;
    public final Alignment.Vertical verticalAlignment;
    public final ClipShape shape;
    public final ComposableLambdaImpl content;
    public final int changed;

    public RecomposeLambda(Modifier modifier2, Arrangements.Horizontal horizontalArrangement, Arrangements.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, ClipShape clipShape, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.modifier = modifier2;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.shape = clipShape;
        this.content = composableLambdaImpl;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Integer) changedArgument).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags: a stored 6 becomes
        // 7 first, while an odd value passes through the OR unchanged.
        int changed = Compose.updateChangedFlags(this.changed | 1);
        RecomposeCallKt.render(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.verticalAlignment, this.shape, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
