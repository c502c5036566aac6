/*
 * Function2, called with a Composer and an int, that re-runs the composition-local provide call
 * with the values, content and flags captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker implements Function2 {
    public final CompositionLocalState[] values;
    public final Function2 content;
    public final int changed;

    public ParamsInvoker(CompositionLocalState[] values, Function2 content, int changed) {

        this.values = values;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is ORed into the saved flags before they pass through Compose.updateChangedFlags;
        // the int argument only has to be non-null.
        int updateChangedFlags = Compose.updateChangedFlags(changed | 1);
        ProvideCompositionLocals.provide(values, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
