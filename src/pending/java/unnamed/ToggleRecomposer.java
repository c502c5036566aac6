/*
 * Restart lambda for a toggle drawn with Compose: each invoke redraws through
 * ToggleRenderer.render, using the time source, selection, direction, enabled state, color, alpha
 * and modifier captured at construction.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ToggleRecomposer implements Function2 {
    public final TimeSource2 timeSource;
    public final boolean selected;
    public final ResolvedDirection direction;
    public final boolean enabled;
    public final long color;
    public final float alpha;
    public final Modifier modifier;
    public final int changedFlags;

    public ToggleRecomposer(TimeSource2 timeSource2, boolean selected, ResolvedDirection resolvedDirection, boolean enabled, long color, float alpha, Modifier modifier2, int changedFlags) {
        this.timeSource = timeSource2;
        this.selected = selected;
        this.direction = resolvedDirection;
        this.enabled = enabled;
        this.color = color;
        this.alpha = alpha;
        this.modifier = modifier2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is set on the captured flags before Compose.updateChangedFlags, so 4 becomes 5.
        // The second invoke argument is never read, and Unit is returned.
        int flags = Compose.updateChangedFlags(this.changedFlags | 1);
        ToggleRenderer.render(this.timeSource, this.selected, this.direction, this.enabled, this.color, this.alpha, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
