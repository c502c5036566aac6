/*
 * Composes the profile preview by exposing the activity's eventTracker as LocalEventTracker and
 * composing ProfilePreviewThemedContent inside that scope, or skips the group when the composer
 * declines. The activity's eventTracker must be assigned before composition runs.
 */
package unnamed;

import com.norlanor.presenter.profile.ProfilePreviewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePreviewTrackerContent implements Function2 {
    public final ProfilePreviewActivity activity;

    public ProfilePreviewTrackerContent(ProfilePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
        int $changed = (Integer) changed;
        // The first argument is false only when the two low bits of $changed are exactly 2, so 6
        // gives false and 7 gives true.
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            ProvidableLocal it = EventTrackerLocals.LocalEventTracker;
            ProfilePreviewActivity activity = this.activity;
            AnalyticsLogger logger = activity.eventTracker;
            // eventTracker must be set before composition. If it is null, this throws rather than
            // providing null.
            if (logger == null) {
                Intrinsics.throwUninitialized("eventTracker");
                throw null;
            }
            // Makes the logger available as LocalEventTracker to everything composed inside
            // ProfilePreviewThemedContent.
            ProvideCompositionLocals.provide(it.provides(logger),
                ComposableLambdaFactory.create(1027569647, new ProfilePreviewThemedContent(activity), $composer),
                    $composer, 56);
        } else {
            // Reached when shouldExecute declines, so nothing is provided or composed.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
