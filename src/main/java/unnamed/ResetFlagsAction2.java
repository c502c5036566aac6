/*
 * Clears the feed presenter's loading state when called with an integer and an exception. The
 * fetching-more and refreshing flags are set to false and the view's refresh indicator is turned
 * off, whatever the argument values.
 */
package unnamed;

import com.norlanor.presenter.sologram.main.SologramFeedPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetFlagsAction2 implements Function2 {
    public final SologramFeedPresenter presenter;

    public ResetFlagsAction2(SologramFeedPresenter sologramFeedPresenter) {
        this.presenter = sologramFeedPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).getClass();
        // The second argument must be an Exception or null; any other type throws
        // ClassCastException before the flags are reset.
        Exception exc = (Exception) obj2;
        SologramFeedPresenter presenter = this.presenter;
        presenter.isFetchingMore().set(false);
        presenter.getView().setRefreshing(false);
        presenter.isRefreshing().set(false);
        return Unit.INSTANCE;
    }
}
