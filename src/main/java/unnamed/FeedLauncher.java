/*
 * Adapts a three-argument Kotlin callback into a launch of the feed screen. The boxed id, referrer
 * and first user id are unpacked in that order, put into the feed activity's intent and started
 * for a result under request code 1233.
 */
package unnamed;

import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.sologram.main.SologramMainActivity;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class FeedLauncher implements Function3 {
    public final SologramMainActivity activity;

    public FeedLauncher(SologramMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int sologramId = (Integer) o;
        String referrer = (String) o1;
        int firstUserId = (Integer) o2;
        SologramMainActivity activity = this.activity;
        // The trailing false and two empty strings are fixed arguments. The result returns to the
        // main activity's onActivityResult under request code 1233.
        activity.startActivityForResult(
                SologramFeedActivity.IntentFactory.INSTANCE.createIntent(activity, sologramId, referrer, firstUserId, false, "", ""),
                1233);
        return Unit.INSTANCE;
    }
}
