/*
 * Compose restart lambda that calls ProvideCompositionLocals.provide again with the stored state
 * and content and the composer it receives. The changed flags are the stored flags with bit 1
 * forced on, passed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeCallback implements Function2
{
    @Override
    public final Object invoke(Object arg0, Object arg1)
    {
        Composer $composer = (Composer)arg0;
        ((Integer)arg1).intValue();
        
        ProvideCompositionLocals.provide(state, content, $composer, Compose.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public RecomposeCallback(
            final CompositionLocalState state,
            final Function2 content,
            final int flags)
    {
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    public final CompositionLocalState state;
    public final Function2 content;
    public final int flags;
}
