/*
 * Two-argument callback that takes a Composer and calls stateHolder.content with the stored
 * modifier. It passes flags computed from ChangedFlags.update.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker2 implements Function2 {
    public final ExpandedHeightContent stateHolder;
    public final ContentModifier modifier;

    public ComposeContentInvoker2(ExpandedHeightContent stateHolder, ContentModifier modifier, int changed) {
        this.stateHolder = stateHolder;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from the constant 1, not from any captured value, so every call passes
        // the same flags.
        int flags = ChangedFlags.update(1);
        this.stateHolder.content(this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
