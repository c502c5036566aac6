/*
 * Captures all arguments of one content.render call so Compose can rerun that call as a restart
 * lambda. Every field is final and set once by the constructor, so each rerun passes the same
 * values. The composer comes in as invoke's first argument, and the second argument is not read.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that reruns content.render with the captured arguments.
 */
public final class ComposeInvoker implements Function2 {
    public final LikeItemContent content;
    public final boolean enabled;
    public final boolean selected;
    public final ItemAppearance appearance;
    public final Modifier textStyle;
    public final PaddingSpec padding;
    public final ItemColors colors;
    public final float width;
    public final float height;
    /**
     * Changed bits the original caller passed; reruns reuse them instead of recomputing them.
     */
    public final int changed;
    public final int defaults;

    public ComposeInvoker(LikeItemContent content, boolean enabled, boolean selected, ItemAppearance appearance, Modifier textStyle, PaddingSpec padding, ItemColors colors, float width, float height, int changed, int defaults) {
        this.content = content;
        this.enabled = enabled;
        this.selected = selected;
        this.appearance = appearance;
        this.textStyle = textStyle;
        this.padding = padding;
        this.colors = colors;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Setting the low bit forces the rerun. Defaults pass through unchanged, so omitted arguments
     * keep their defaults on every rerun.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ChangedFlags.update(this.changed | 1);
        // Arguments keep render's order, with the composer, the computed flags and the defaults
        // mask last.
        this.content.render(this.enabled, this.selected, this.appearance, this.textStyle, this.padding, this.colors, this.width, this.height, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
