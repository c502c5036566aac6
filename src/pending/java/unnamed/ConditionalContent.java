/*
 * Draws a full-size, dimmed, clickable overlay while the boolean argument is true, and emits
 * nothing when it is false.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ConditionalContent implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean visible = (Boolean) p1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int changed = (Integer) p3;
        // When bits 6 are clear, the caller has not said whether the argument changed, so the
        // composer is asked. The result is recorded as 4 for changed and 2 for same. For example,
        // changed 0 with a new value becomes 4.
        if ((changed & 6) == 0) {
            changed |= composer.changed(visible) ? 4 : 2;
        }
        // The body runs unless the bits masked with 0x13 equal exactly 18. For example, 4 masked
        // gives 4, so it runs, and 2 masked gives 2, so it also runs.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (visible) {
                // Each branch opens its own replace group with a distinct key, so the visible and
                // hidden layouts do not share slots.
                composer.startReplaceGroup(1541180977);
                // The click action is created once and remembered across recompositions.
                Object remembered = composer.rememberedValue();
                // An empty slot means this is the first composition in this group, so a new click
                // action is created and stored.
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new OverlayClickAction();
                    composer.updateRememberedValue(remembered);
                }
                Function0 clickAction = (Function0) remembered;
                // The modifier chain applies the click handler first, then fills the width and
                // height fully with a fraction of 1.0, then paints the theme's dim colour as a
                // rectangle.
                OverlayBox.Content(
                        BackgroundModifiers.background(
                                FillModifiers.bothFill(
                                        ClickableModifiers.clickable(Modifier.Companion, null, null, false, null, clickAction, 28),
                                        1.0F),
                                AppTheme.colors(composer).dimColor,
                                BasicShapes.RECTANGLE),
                        composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(532170882);
                composer.endReplaceGroup();
            }
        } else {
            // No recomposition is needed, so the composer jumps past this group's contents.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
