/*
 * Draws a label as composable content. When an earlier text exists and differs from the current
 * text, the earlier text is drawn first in a secondary style, and the current text always follows
 * it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeLabel implements Function3 {
    public final LabelState labelState;

    public ComposeLabel(LabelState labelState) {
        this.labelState = labelState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            LabelState state = this.labelState;
            String originalText = state.originalText;
            // Example: originalText "Hi" with text "Hello" draws both, while a null, empty or
            // equal originalText draws only text.
            if (originalText != null && originalText.length() != 0 && !originalText.equals(state.text)) {
                composer.startReplaceGroup(-1666037117);
                long color = cd2.a(composer).f;
                MeasurementParams style = cd2.b(composer).V;
                TextComponents.StyledText(originalText, null, color, 0L, null, null, 0L, LabelDecoration.SECONDARY, null, 0L, 0, false, 0, 0, null, style, composer, 805306368, 0, 130554);
                composer.endReplaceGroup();
            } else {
                // This empty group has its own key, so the group structure still differs per
                // branch and recomposition can switch between the two.
                composer.startReplaceGroup(-1665706533);
                composer.endReplaceGroup();
            }
            TextComponents.StyledText(state.text, null, cd2.a(composer).b, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cd2.b(composer).i, composer, 0, 0, 131066);

        } else {
            // Without execution, the composer skips the recorded content instead of redrawing it.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
