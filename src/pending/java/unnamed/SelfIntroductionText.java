/*
 * Provides the Compose content for a self-introduction card: the given text, or a placeholder
 * string when it is empty, is shown as truncated text with a "see more" label. Empty content also
 * switches the text color from the primary color to the hint color. Each conditional block sits in
 * its own keyed replace group, so the composer can tell the branches apart.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelfIntroductionText implements Function2 {
    public final String $content;

    public SelfIntroductionText(String content) {
        this.$content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer $this$EntranceCard = (Composer) arg1;
        int flags = (Integer) arg2;
        // The first argument is false only when flags & 3 equals 2, for example flags = 2.
        if ($this$EntranceCard.shouldExecute((flags & 3) != 2, flags & 1)) {
            $this$EntranceCard.startReplaceGroup(813656378);
            String content = this.$content;
            // content must be non-null, because its length is read directly.
            String about = content.length() == 0
                    ? AndroidUtils.stringResource($this$EntranceCard, com.DorvaLia.R.string.self_introduction_placeholder)
                    : content;
            $this$EntranceCard.endReplaceGroup();
            Modifier m = ModifierExtensions.paddingAll(Modifier.Companion, 16.0F);
            long aboutTextColor;
            // The placeholder text gets its own color
            if (content.length() > 0) {
                $this$EntranceCard.startReplaceGroup(813662334);
                aboutTextColor = MaterialTheme.colors($this$EntranceCard).textPrimary;
            } else {
                $this$EntranceCard.startReplaceGroup(813663390);
                aboutTextColor = MaterialTheme.colors($this$EntranceCard).textHint;
            }
            $this$EntranceCard.endReplaceGroup();
            Constraints3 originalStyle = MaterialTheme.typography($this$EntranceCard).body;
            // A copy of the body style with the accent color is passed after the see-more string,
            // while the original body style is passed as well.
            Constraints3 aboutTextStyle = Constraints3.copy(MaterialTheme.typography($this$EntranceCard).body, MaterialTheme.colors($this$EntranceCard).textAccent, 0L, null, null, 0L, 0L, null, null, 16777214);
            TruncatedTextKt.TruncatedText(about, m, aboutTextColor, originalStyle, 0, AndroidUtils.stringResource($this$EntranceCard, com.DorvaLia.R.string.see_more), aboutTextStyle, $this$EntranceCard, 24624);
        } else {
            // When the body is skipped, the content emitted earlier for the card is kept.
            $this$EntranceCard.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
