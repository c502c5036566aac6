package unnamed;

import java.util.List;

/**
 * Calls section again with the captured arguments. Bit 0 is set in changed before it goes through
 * RecomposeFlags.update.
 */
public final class ProfileSectionContent implements Lambda2 {
    public final String text;
    public final List items;
    public final Lambda0 onClick;
    public final Modifier2 modifier;
    public final int changed;

    public ProfileSectionContent(String text, List items, Lambda0 onClick, Modifier2 modifier, int changed) {
        this.text = text;
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        ProfileImageViewsKt.section(this.text, this.items, this.onClick, this.modifier, (androidx.compose.runtime.Composer) obj, RecomposeFlags.update(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
