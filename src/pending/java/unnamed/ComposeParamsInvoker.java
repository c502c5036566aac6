/*
 * Compose restart lambda for SurfaceComponent.render. It holds the interaction source, enabled
 * flag, shape, alpha, colors, color, elevation and content from one render call. When Compose
 * invokes it with a Composer, it calls render again on the same component with those values.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeParamsInvoker implements Function2 {
    public final SurfaceComponent component;
    public final AnimatedFloatState interactionSource;
    public final boolean enabled;
    public final Modifier shape;
    public final float alpha;
    public final TimedJobStarter colors;
    public final long color;
    public final float elevation;
    public final ComposableBlock content;
    public final int changed;

    public ComposeParamsInvoker(SurfaceComponent component, AnimatedFloatState interactionSource, boolean enabled, Modifier shape, float alpha, TimedJobStarter colors, long color, float elevation, ComposableBlock content, int changed) {
        this.component = component;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.shape = shape;
        this.alpha = alpha;
        this.colors = colors;
        this.color = color;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        Composer p02 = (Composer) p0;
        ((Integer) obj).getClass();
        // changed | 1 sets the force bit so the repeated render is not skipped, the same way
        // ComposableRecomposer does.
        this.component.render(this.interactionSource, this.enabled, this.shape, this.alpha, this.colors, this.color, this.elevation, this.content, p02, Compose.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
