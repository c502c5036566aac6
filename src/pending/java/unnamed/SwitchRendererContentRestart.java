/*
 * Holds a SwitchRenderer and the arguments of one Content call in final fields set by the
 * constructor, and acts as a two-argument function taking a Composer and an Integer so that call
 * can be replayed. Each replay reads the same captured fields, so only the renderer's own state
 * and the Composer can differ between runs.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the renderer's Content with the captured arguments. The default mask is passed
 * unchanged, and the change flags get their low bit set.
 */
public final class SwitchRendererContentRestart implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final AnimatedFloatState $colors;
    public final boolean $enabled;
    public final float $fraction;
    public final Modifier $modifier;
    public final long $thumbColor;
    public final long $trackColor;
    public final SwitchRenderer renderer;

    /**
     * The parameters are stored by position, so the two long colors go to thumbColor and
     * trackColor in that order.
     */
    public SwitchRendererContentRestart(SwitchRenderer switchRenderer, AnimatedFloatState animatedFloatState, boolean enabled, Modifier modifier2, long thumbColor, long trackColor, float fraction, int changed, int defaults) {
        this.renderer = switchRenderer;
        this.$colors = animatedFloatState;
        this.$enabled = enabled;
        this.$modifier = modifier2;
        this.$thumbColor = thumbColor;
        this.$trackColor = trackColor;
        this.$fraction = fraction;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // For example, a captured changed value of 6 is passed as updateChangedFlags(7).
        this.renderer.Content(this.$colors, this.$enabled, this.$modifier, this.$thumbColor, this.$trackColor, this.$fraction, composer, Compose.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
