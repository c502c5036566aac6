/*
 * Wraps a captured Modifier and changed-flags value as a two-argument function that, when invoked
 * with a Composer, passes them to ContentComposable.show and returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker implements Function2 {
    public final Modifier content;
    public final int changedFlags;

    public ComposableLambdaInvoker(Modifier modifier2, int i) {
        this.content = modifier2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object parent, Object n) {
        // The first argument must be a Composer or the cast throws, and the second argument is
        // ignored.
        Composer composer = (Composer) parent;

        // Sets the lowest bit of the captured flags before passing them on, e.g. 4 becomes 5.
        int flags = this.changedFlags | 1;
        ContentComposable.show(this.content, composer, Compose.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
