/*
 * Deferred feed request: invoke asks the activity's view model for the fixed page and query,
 * passing true as the last flag. authorIdx is read from the activity at call time, not at
 * construction.
 */
package unnamed;

import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SologramFeedRequest implements Function0 {
    public final SologramFeedActivity activity;
    public final int page;
    public final String query;

    public SologramFeedRequest(SologramFeedActivity sologramFeedActivity, int page, String query) {
        this.activity = sologramFeedActivity;
        this.page = page;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        this.activity.getViewModel().requestFeed(this.activity.authorIdx, this.page, this.query, true);
        return Unit.INSTANCE;
    }
}
