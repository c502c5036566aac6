/*
 * Compose lambda that, when invoked with a Composer, calls SharedIdProvider.provide with the
 * stored id and content. The changed flags are derived from the constant 1, not from the incoming
 * Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeStateLambda implements Function2 {
    public final long sharedId;
    public final Function2 content;

    public ComposeStateLambda(long sharedId, Function2 content, int i) {
        this.sharedId = sharedId;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1Cast = (Composer) p1;
        int p2Cast = (Integer) p2;
        int it = ChangedFlags.updateChangedFlags(1);
        SharedIdProvider.provide(sharedId, content, p1Cast, it);
        return Unit.INSTANCE;
    }
}
