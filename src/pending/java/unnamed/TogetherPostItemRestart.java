/*
 * Keeps the arguments and change flags of one TogetherPostItem call and runs it again with a given
 * composer. The constructor stores them unchanged, and invoke passes them on with adjusted flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.norlanor.dorvalia.data.entity.together.TogetherPost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TogetherPostItemRestart
        implements Function2 {
    public final Modifier modifier;
    public final TogetherPost post;
    public final Function0 onClick;
    public final Function3 content;
    public final Function2 footer;
    /**
     * Change flags from the original call. Each invoke starts from this same value, so for example
     * a stored 6 becomes 7 before the adjustment.
     */
    public final int changed;

    public TogetherPostItemRestart(Modifier modifier,
                                   TogetherPost togetherPost,
                                   Function0 supplier,
                                   Function3 function3,
                                   Function2 function2, int i) {
        this.modifier = modifier;
        post = togetherPost;
        onClick = supplier;
        content = function3;
        footer = function2;
        changed = i;
    }

    /**
     * Runs TogetherPostItem again with the captured arguments. The Integer argument is only
     * checked for null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is always set on the stored flags before updateChangedFlags adjusts them.
        int updateChangedFlags = Compose.updateChangedFlags(changed | 1);
        // The arguments follow constructor order: modifier, post, onClick, content and footer. The
        // composer and the adjusted flags come after them.
        TogetherPostItemKt.TogetherPostItem(modifier, post, onClick, content, footer, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
