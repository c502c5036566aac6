/*
 * Compose content for the profile preview screen. Unless the composer skips, it applies the app
 * theme around a remembered lambda that renders the preview body for the stored activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.norlanor.presenter.profile.ProfilePreviewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfilePreviewThemedContent implements Function2 {
    public final ProfilePreviewActivity activity;

    public ProfilePreviewThemedContent(ProfilePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return content(((Composer) p1), ((Integer) p2).intValue());
    }

    private Unit content(Composer composer, int i) {
        int DEFAULT_STATE = ProfilePreviewActivity.DEFAULT_STATE;

        // (i & 3) != 2 is false only when the low two bits are exactly 2. Bit 0 is passed along so
        // the composer makes the final choice.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            ProfilePreviewActivity activity = this.activity;
            AppTheme.apply(
                ComposableLambdas.rememberLambda(
                    1426084095,
                    new ProfilePreviewBody(activity),
                    composer
                ),
                composer,
                6
            );
        } else {
            // Skipping leaves the content composed last time in place.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
