/*
 * Packages a call to ProfileImageViewsKt.section as a two-argument function of a composer, so the
 * section can be run again with the same captured text, items, click handler, modifier and flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Calls section again with the captured arguments. Bit 0 is set in changed before it goes through
 * RecomposeFlags.update.
 */
public final class ProfileSectionContent implements Function2 {
    public final String text;
    public final List items;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Stored flags from the caller; invoke ORs in bit 0 on each call, so 6 becomes 7.
     */
    public final int changed;

    public ProfileSectionContent(String text, List items, Function0 onClick, Modifier modifier, int changed) {
        this.text = text;
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        // The second argument is ignored, and obj must be a Composer or the cast throws.
        ProfileImageViewsKt.section(this.text, this.items, this.onClick, this.modifier, (androidx.compose.runtime.Composer) obj, RecomposeFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
