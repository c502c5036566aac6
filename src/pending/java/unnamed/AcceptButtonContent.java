/*
 * Composable content lambda that draws a fixed button label in the theme's buttonLabel style, or
 * skips the group when the composer allows.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AcceptButtonContent implements Function3 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ComposeWeight composeWeight = (ComposeWeight) p0;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int flags = (Integer) p2;
        composeWeight.getClass();
        int i = flags & 1;
        int i2 = flags & 0x11;
        // Draws the label unless the composer can skip this group
        if (composer.shouldExecute(i2 != 16, i)) {
            TextComponents.StyledText("\uc218\ub77d", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    MaterialTheme.getTypography(composer).buttonLabel, composer, 6, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
