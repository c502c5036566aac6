/*
 * Captures every argument of a SlotLayout.render call so the composable can run again with the
 * same values. invoke takes the composer as its first argument and ignores the second.
 */
package unnamed;
import kotlin.Unit;

public final class SlotLayoutRestarter implements Callback2 {
    public final UiModifier modifier;
    public final ComposableContent firstContent;
    public final SlotStyle firstStyle;
    public final SlotStyle secondStyle;
    public final ComposableContent secondContent;
    public final ComposableContent thirdContent;
    public final float weight;
    public final ContentInsets insets;
    public final ContentShape shape;
    /**
     * Bit masks from the original call; render receives them only after updateChangedFlags has
     * processed them.
     */
    public final int changed;
    public final int defaults;

    public SlotLayoutRestarter(UiModifier modifier, ComposableContent firstContent, SlotStyle firstStyle,
            SlotStyle secondStyle, ComposableContent secondContent, ComposableContent thirdContent, float weight,
            ContentInsets insets, ContentShape shape, int changed, int defaults) {
        this.modifier = modifier;
        this.firstContent = firstContent;
        this.firstStyle = firstStyle;
        this.secondStyle = secondStyle;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.weight = weight;
        this.insets = insets;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Runs the composable again with the captured arguments when its scope restarts.
    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Bit 1 is set on changed before the update, e.g. a captured 6 becomes 7. defaults passes
        // through updateChangedFlags without that bit.
        int updatedChanged = Compose.updateChangedFlags(changed | 1);
        int updatedDefaults = Compose.updateChangedFlags(defaults);
        SlotLayout.render(modifier, firstContent, this.firstStyle, secondStyle, secondContent, thirdContent, this.weight,
                insets, shape, composer, updatedChanged, updatedDefaults);
        return Unit.INSTANCE;
    }
}
