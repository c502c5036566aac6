/*
 * Renders the profile screen as Compose content: when the composer says this group must run, it
 * wraps a remembered MyProfileContent, built from the held view model and activity, in AppTheme;
 * otherwise it skips the group.
 */
package unnamed;

import com.norlanor.presenter.myprofile.MyProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileComposeContent implements Function2 {

    public final StateFlowHolder viewModel;
    public final MyProfileActivity activity;

    public ProfileComposeContent(StateFlowHolder viewModel, MyProfileActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        // p2 is unboxed directly, so a null argument throws NullPointerException.
        int flags = (Integer) p2;
        int i = MyProfileActivity.DEFAULT_VALUE;
        // The second argument is false only when the low two bits of flags equal 2, for example
        // for flags 2 or 6.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            AppTheme.content(ComposableLambdas.remember(1598885029, new MyProfileContent(viewModel, activity), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // Both branches return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
