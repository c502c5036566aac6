/*
 * Compose callback that draws RetryContent again with the stored mode and value. The composer
 * comes from the first argument, and the second must be an Integer but is otherwise unused. The
 * stored changed flags get their lowest bit set before they pass through
 * Compose.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryComposable implements Function2 {
    public final int mode;
    public final long value;
    public final int changed;

    public RetryComposable(int i, long j, int i2) {
        this.mode = i;
        this.value = j;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int g = Compose.updateChangedFlags(this.changed | 1);
        RetryContentKt.RetryContent(this.mode, this.value, composer, g);
        return Unit.INSTANCE;
    }
}
