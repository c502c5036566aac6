/*
 * Composable content that lays out verification badges for headerState in a padded flow row. The
 * padding depends on whether the header position is TOP.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderDividerContent implements Function2 {
    public final HeaderPosition position;
    public final VerificationStatus headerState;

    public HeaderDividerContent(HeaderPosition headerPosition, VerificationStatus verificationStatus) {
        this.position = headerPosition;
        this.headerState = verificationStatus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low two bits of the flags argument, compared with 2, are passed to the composer,
        // which decides whether the body runs or the group is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            HeaderPosition headerPosition = HeaderPosition.TOP;
            Modifier.Companion companion = Modifier.Companion;
            // TOP and every other position place the 9.0 padding on opposite sides of the row.
            Modifier padding = this.position == headerPosition ? ModifierExtensions.padding(companion, 0.0f, 0.0f, 0.0f, 9.0f, 7) : ModifierExtensions.padding(companion, 0.0f, 9.0f, 0.0f, 0.0f, 13);
            // Padding of 16 and 12 is added on top of the position padding, with spacing of 12 and
            // 10 between badges.
            FlowRowLayout.flowRow(ModifierExtensions.paddingSymmetricImpl(padding, 16.0f, 12.0f), new SpacingArrangements.ProgressConfig(12.0f, true, new DefaultAnimation()), new SpacingArrangements.ProgressConfig(10.0f, true, new DefaultAnimation()), null, 0, 0, ComposableLambdaFactory.create(-1368211983, new VerificationBadgesContent(this.headerState), composer), composer, 1573296, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
