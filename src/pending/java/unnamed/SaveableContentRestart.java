/*
 * Restart lambda for SaveableContent: when Compose invokes it again with a composer, it calls the
 * owner's SaveableContent with the same state and content lambda, passing the stored flags with
 * bit 1 forced on through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveableContentRestart implements Function2 {
    public final SaveableStateHolderImpl owner;
    public final Object state;
    public final ComposableLambdaImpl modifier;
    public final int flags;

    public SaveableContentRestart(SaveableStateHolderImpl owner, Object state, ComposableLambdaImpl modifier, int flags) {
        this.owner = owner;
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        Object changed = p1;
        ((Number) changed).intValue();
        // OR-ing in 1 sets the lowest bit before the update, so stored flags 6 are passed as 7.
        int root = Compose.updateChangedFlags(this.flags | 1);
        this.owner.SaveableContent(this.state, this.modifier, composer, root);
        return Unit.INSTANCE;
    }
}
