/*
 * Captures the arguments of one IconTextRow call so the call can be run again with a fresh
 * composer. The constructor stores each argument in a final field. invoke then hands these fields,
 * unchanged except for the changed mask, to ProfileBasicInfoKt.IconTextRow, with the composer
 * placed before the two masks.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that reruns IconTextRow with the captured arguments.
 */
public final class IconTextRowRestart implements Function2 {
    public final Placeholder padding;
    public final String text;
    public final Modifier textStyle;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean selected;
    public final long color;
    public final ItemState iconTextRowColors;
    /**
     * changed and defaults are bit masks from the first call; invoke sets bit 0 of changed before
     * using it, so changed 6 becomes 7.
     */
    public final int changed;
    public final int defaults;

    public IconTextRowRestart(Placeholder padding, String text, Modifier textStyle, boolean enabled, Function0 onClick, boolean selected, long color, ItemState iconTextRowColors, int changed, int defaults) {
        this.padding = padding;
        this.text = text;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
        this.color = color;
        this.iconTextRowColors = iconTextRowColors;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Setting the low bit makes the rerun a forced recomposition. The defaults mask is passed
     * through unchanged so omitted arguments keep their defaults.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is read, as the composer; obj2 is ignored.
        Composer composer = (Composer) obj;
        // The OR happens before ChangedFlags.update, so update sees the low bit already set.
        int flags = ChangedFlags.update(this.changed | 1);
        ProfileBasicInfoKt.IconTextRow(this.padding, this.text, this.textStyle, this.enabled, this.onClick, this.selected, this.color, this.iconTextRowColors, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
