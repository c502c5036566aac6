/*
 * Two-argument callback that calls DescriptionSection again with the state, texts and modifier
 * captured at construction, plus the composer it receives.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReplayableComposable implements Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // The second argument is only null-checked and never used. The changed value comes from
        // the captured flags with bit 1 forced on, passed through ChangedFlags.update.
        int changed = ChangedFlags.update(this.flags | 1);
        StoreComposablesKt.DescriptionSection(this.state, this.title, this.subtitle, this.description, this.colors, composer, changed);
        return Unit.INSTANCE;
    }
    public ReplayableComposable(Function0 state, String title, String subtitle, String description, Modifier colors, int i) {
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.colors = colors;
        this.flags = i;
    }
    public final Function0 state;
    public final String title;
    public final String subtitle;
    public final String description;
    public final Modifier colors;
    public final int flags;
}
