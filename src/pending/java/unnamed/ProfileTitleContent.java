/*
 * Compose content lambda that looks up the profile_basic_info_title string and shows it through
 * ProgressIndicatorContent, wired to the stored onClick; it returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileTitleContent implements Function2 {
    public final Function0 onClick;

    public ProfileTitleContent(Function0 action) {
        this.onClick = action;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        int changed = ((Integer) arg2).intValue();
        // When the low two bits of changed are 2 (for example changed=2 or 6), shouldRun is false,
        // and shouldExecute may then skip to the group end instead of emitting content.
        boolean shouldRun = (changed & 3) != 2;
        if (!composer.shouldExecute(shouldRun, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            int i = com.DorvaLia.R.string.profile_basic_info_title;
            String title = AndroidUtils.stringResource(composer, i);
            IndicatorComposable.ProgressIndicatorContent(this.onClick, null, title, 0.0f, null, composer, 0, 26);
        }
        return Unit.INSTANCE;
    }
}
