/*
 * Compose restart lambda: when invoked with a Composer and an Integer, it recomposes
 * ContentComposables.Content with the captured modifier and content lambda.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {

    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final int $changed;

    public ModifierContentLambda(final Modifier modifier, final ComposableLambdaImpl content, final int $changed) {
        this.modifier = modifier;
        this.content = content;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // The incoming Integer is only null-checked; the flags are the saved $changed with bit 1
        // set, e.g. 4 becomes 5, passed through Compose.updateChangedFlags.
        final int flags = Compose.updateChangedFlags(this.$changed | 1);
        ContentComposables.Content(this.modifier, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
