/*
 * Holds the arguments of one Content call so that it can be called again later with a fresh
 * composer. The incoming Integer is cast only for its type check, and its value is ignored.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes Content with the captured modifier, state and content. The low bit of the change
 * flags is set first, e.g. 6 becomes 7.
 */
public final class ComposeContentLambda implements Function2 {
    public final int $$changed;
    public final ComposableLambdaImpl $content;
    public final Modifier $modifier;
    public final androidx.compose.runtime.CompositionLocal $state;

    public ComposeContentLambda(Modifier modifier, androidx.compose.runtime.CompositionLocal state, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.$modifier = modifier;
        this.$state = state;
        this.$content = composableLambdaImpl;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The same captured modifier, state and content go through on every call. Only the
        // composer changes, and updateChangedFlags turns the stored flags into the ones passed on.
        StateContainer.Content(this.$modifier, this.$state, this.$content, composer, Compose.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
