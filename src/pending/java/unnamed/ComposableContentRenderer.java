/*
 * Captures the arguments for a ButtonConfig.render call and replays them when invoked as a
 * two-argument function whose first argument is a Composer. The stored changed flags are refreshed
 * through updateChangedFlags on each call, and the function returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentRenderer implements Function2 {
    public final ProgressScrollState $arrowTint;
    public final TimedJobStarter $bg;
    public final boolean $enabled;
    public final float $elevation;
    public final Modifier $modifier;
    /**
     * $show holds the Function0 passed as supplier2, while $show$inlined holds the boolean show;
     * they go to different render parameters and must not be swapped.
     */
    public final Function0 $show;
    public final boolean $show$inlined;
    public final long $size;
    public final int $flags;
    public final ComposableLambdaImpl $content;
    public final ButtonConfig buttonConfig;

    /**
     * The int n argument is not stored; only flags is kept, in $flags.
     */
    public ComposableContentRenderer(final ButtonConfig buttonConfig, final boolean b, final Function0 supplier2, final Modifier modifier, final ProgressScrollState arrowTint, final boolean show, final TimedJobStarter bg, final long size, final float elevation, final ComposableLambdaImpl content, final int n, final int flags) {
        super();
        this.buttonConfig = buttonConfig;
        this.$enabled = b;
        this.$show = supplier2;
        this.$modifier = modifier;
        this.$arrowTint = arrowTint;
        this.$show$inlined = show;
        this.$bg = bg;
        this.$size = size;
        this.$elevation = elevation;
        this.$content = content;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument must be a Composer or the cast throws ClassCastException; the second
        // argument is never read.
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // The changed-flag arguments come from the constant 49 and the stored $flags, each passed
        // through updateChangedFlags before render runs.
        this.buttonConfig.render(this.$enabled, this.$show, this.$modifier, this.$arrowTint, this.$show$inlined, this.$bg, this.$size, this.$elevation, this.$content, composer, RecomposeScopeKt.updateChangedFlags(49), RecomposeScopeKt.updateChangedFlags(this.$flags));
        return Unit.INSTANCE;
    }
}
