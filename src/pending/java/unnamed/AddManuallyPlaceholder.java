/*
 * Draws a text field's placeholder and then its inner field content, using a character limit and
 * two shared states. While the text state holds an empty String, a label is drawn whose message
 * and colour depend on the limit-reached state. The max-chars value fills the message. The inner
 * field function arrives as the first argument and runs on every pass that is not skipped. Both
 * states are read again on each composition.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AddManuallyPlaceholder implements Function3 {
    /**
     * Only formats the max-chars message here; nothing in this class enforces the limit.
     */
    public final int $maxChars;
    public final HostState $text;
    public final HostState $limitReached;

    public AddManuallyPlaceholder(int i, HostState textState, HostState limitState) {
        this.$maxChars = i;
        this.$text = textState;
        this.$limitReached = limitState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 twoArgFunction = (Function2) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int i = (Integer) obj3;
        // When the caller gave no change bits for the inner content, they are derived here. They
        // are passed on as i & 14.
        int i2 = i & 6;
        if (i2 == 0) {
            if (composer.changedInstance(twoArgFunction)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i |= i2;
        }
        // When the flags say the inputs are unchanged and no forced run is asked for, the whole
        // body is skipped with skipToGroupEnd, the inner field included.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            // The text state must hold a String or this cast fails; any non-empty text hides the
            // label.
            if (((String) this.$text.getValue()).length() == 0) {
                composer.startReplaceGroup(843085528);
                ValueHolder3 hostState = this.$limitReached;
                String label;
                // With the limit reached, the label shows the max-chars message formatted with
                // $maxChars, in the error colour. Otherwise it shows the add-manually text in the
                // hint colour.
                if ((Boolean) hostState.getValue()) {
                    composer.startReplaceGroup(843086719);
                    label = AndroidUtils.stringResourceFormatted(com.DorvaLia.R.string.max_chars_length, new Object[]{Integer.valueOf(this.$maxChars)}, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(843090730);
                    label = AndroidUtils.stringResource(composer, com.DorvaLia.R.string.add_manually);
                    composer.endReplaceGroup();
                }
                // The label's width follows its maximum intrinsic width instead of filling the
                // field.
                Modifier modifier = IntrinsicModifiers.width(Modifier.Companion, RangeBound.Max);
                long color;
                if ((Boolean) hostState.getValue()) {
                    composer.startReplaceGroup(843096107);
                    color = AppTheme.colors(composer).error;
                } else {
                    composer.startReplaceGroup(843097163);
                    color = AppTheme.colors(composer).hint;
                }
                // This single end call closes whichever colour group was started just above.
                composer.endReplaceGroup();
                TextComposables.StyledText(label, modifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composer).body, composer, 48, 0, 131064);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps the group structure the same shape when the text is not
                // empty.
                composer.startReplaceGroup(366296381);
                composer.endReplaceGroup();
            }
            // The inner field is drawn whether or not the placeholder was shown.
            twoArgFunction.invoke(composer, Integer.valueOf(i & 14));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
