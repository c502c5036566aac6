/*
 * Compose content lambda with two modes, set by its constructors. Mode 0 draws
 * InterestToggleButton with two ZeroArgFunctions. Mode 1 draws the menu area for a TogetherPost,
 * unless the composer reports that the work can be skipped. That area is a labeled menu item wired
 * to action when the post's send status maps to 1, and a placeholder otherwise.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.norlanor.dorvalia.data.entity.together.TogetherPost;
import com.norlanor.dorvalia.data.entity.together.TogetherSendStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TogetherPostComposable implements Function2 {
    /**
     * 0 comes from the three-argument constructor and 1 from the TogetherPost one; any value other
     * than 0 takes the TogetherPost branch.
     */
    public final int type;
    public final ZeroArgFunction action;
    /**
     * Holds the second ZeroArgFunction in mode 0 and the TogetherPost in mode 1.
     */
    public final Object target;

    public TogetherPostComposable(TogetherPost togetherPost, ZeroArgFunction action) {
        this.type = 1;
        this.target = togetherPost;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ZeroArgFunction other = (ZeroArgFunction) target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The flags come from a fixed 7, not from the incoming Integer, which is only
                // dereferenced, so null throws.
                int g = Compose.updateChangedFlags(7);
                ProfileInterestKt.InterestToggleButton(this.action, other, composer, g);
                return Unit.INSTANCE;
            default:
                TogetherPost post = (TogetherPost) target;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // The low bits of the incoming int go to composer2.shouldExecute. When it returns false,
                // nothing is drawn and composer2.skipToGroupEnd runs instead.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TogetherSendStatus sendStatus = post.getSendStatus();
                    // A null send status maps to -1, so a null status, like any status whose
                    // mapped value is not 1, falls through to the placeholder.
                    if ((sendStatus == null ? -1
                            : TogetherPostContent.StatusMapping.$SwitchMap$com$norlanor$dorvalia$data$entity$together$TogetherSendStatus[sendStatus.ordinal()])
                            == 1) {
                        // Each branch opens its own replace group with a distinct key, so Compose
                        // keeps the slots of the menu item and the placeholder apart when the
                        // status changes.
                        composer2.startReplaceGroup(888076971);
                        MenuItemKt.MenuItemWithLabel(this.action, null, false, false, false, null, null, null, null, null, null, null, "👋 같이 할래요", 0.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer2, 0, 3072, 0, 16769022);
                        composer2.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    composer2.startReplaceGroup(-1218271444);
                    PlaceholderKt.Placeholder(Modifier.Companion, composer2, 6);
                    composer2.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is unused; only the two functions are stored.
     */
    public TogetherPostComposable(int i, ZeroArgFunction action, ZeroArgFunction other) {
        this.type = 0;
        this.action = action;
        this.target = other;
    }
}
