/*
 * Composable lambda that draws one profile image slot from the stored index, state and boolean
 * flag. It passes changed flags computed by Compose.updateChangedFlags(1) rather than the incoming
 * ones.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoolParamComposable implements Function2 {
    public final int index;
    public final ProfileImageInfo state;
    public final boolean onClick;

    public BoolParamComposable(int i, ProfileImageInfo state, boolean z, int i2) {
        this.index = i;
        this.state = state;
        this.onClick = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.index;
        ProfileImageViewsKt.drawProfileImageSlot(i, this.state, this.onClick, composer, Compose.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
