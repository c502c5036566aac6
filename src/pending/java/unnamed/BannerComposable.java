/*
 * Compose lambda that draws one menu item labelled with the yes_txt string. Its click action is a
 * BannerConfirmAction for the stored HostState and Context. It follows Compose's generated
 * pattern: it skips when the changed flags allow, and otherwise remembers the click action across
 * recompositions.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class BannerComposable implements Callback2 {
    public final Context $context;
    public final HostState hostState;

    public BannerComposable(HostState hostState, Context context) {
        this.$context = context;
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        int changed = (Integer) $changed;
        // A low flag pair other than 2 means the inputs may have changed, so the body must run;
        // with exactly 2 the composer may skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Context context = this.$context;
            boolean contextChanged = composer.changedInstance(context);
            Object onClick = composer.rememberedValue();
            // The action is rebuilt only when the Context instance differs from the last
            // composition or when nothing has been remembered yet; otherwise the stored action is
            // reused.
            if (contextChanged || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClick = new BannerConfirmAction(hostState, context);
                composer.updateRememberedValue(onClick);
            }
            BooksKt.MenuItemWithLabel((Function0) onClick, null, false, false, false, null, null, null, null, null, null, null,
                    AndroidUtils.stringResource(composer, com.DorvaLia.R.string.yes_txt), 0.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L,
                    composer, 0, 0, 0, 16769022);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
