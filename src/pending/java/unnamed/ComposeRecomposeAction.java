/*
 * Holds the arguments of one TooltipComposables.tooltipBox call so that the call can be made
 * again. invoke takes a Composer and calls tooltipBox with the stored fields and that composer,
 * then returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeRecomposeAction implements Function2 {
    public final TooltipBoxScope state;
    public final TooltipPlacement modifier;
    public final CallbackScope callbacks;
    public final boolean enabled;
    public final HostState colors;
    public final ComposableContent shapes;
    /**
     * Change bitmask from the first call; invoke ORs in bit 0 and passes it through
     * Compose.updateChangedFlags before reuse.
     */
    public final int changedFlags;

    public ComposeRecomposeAction(
            TooltipBoxScope state,
            TooltipPlacement modifier,
            CallbackScope callbacks,
            boolean enabled,
            HostState colors,
            ComposableContent shapes,
            int changedFlags
    ) {
        this.state = state;
        this.modifier = modifier;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.colors = colors;
        this.shapes = shapes;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        // The second argument is only unboxed as an Integer. Besides the stored fields, the
        // composer is the only input.
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) unused).intValue();
        // re-run the composable with the same arguments
        int changed = Compose.updateChangedFlags(this.changedFlags | 1);
        // For example, a stored changedFlags of 4 reaches updateChangedFlags as 5.
        TooltipComposables.tooltipBox(this.state, this.modifier, this.callbacks, this.enabled, this.colors, this.shapes, composer2, changed);
        return Unit.INSTANCE;
    }
}
