/*
 * Deferred action that asks the activity's presenter to load profile feeds for a stored key and
 * filter, passing "all" when no filter was given.
 */
package unnamed;

import com.norlanor.presenter.sologram.main.SologramMainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SologramFilterAction implements Function0 {
    public final SologramMainActivity activity;
    public final String feedKey;
    public final String filter;

    public SologramFilterAction(SologramMainActivity sologramMainActivity, String feedKey, String filter) {
        this.activity = sologramMainActivity;
        this.feedKey = feedKey;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        // The null check happens at call time, so the presenter receives either the stored
        // non-null filter or "all", and never null.
        this.activity.getPresenter().loadProfileFeeds(this.feedKey, this.filter == null ? "all" : this.filter);
        return Unit.INSTANCE;
    }
}
