/*
 * Kotlin two-argument callback for a failed feed load. It passes the failure's id and exception to
 * the presenter together with a ReloadAction that carries the page, query and limit captured at
 * construction, so the presenter can issue the same request again.
 */
package unnamed;

import com.norlanor.presenter.sologram.main.SologramFeedPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SologramLoadCallback implements Function2<Object, Object, Unit> {
    public final SologramFeedPresenter presenter;
    /**
     * This field holds the constructor's index argument unchanged.
     */
    public final int pageId;
    public final String query;
    public final int limit;

    public SologramLoadCallback(SologramFeedPresenter sologramFeedPresenter, int index, String query, int limit) {
        this.presenter = sologramFeedPresenter;
        this.pageId = index;
        this.query = query;
        this.limit = limit;
    }

    @Override
    public final Unit invoke(Object p0, Object p1) {
        // Unboxing a null first argument throws NullPointerException here, before the presenter is
        // called.
        int id = (Integer) p0;
        Exception error = (Exception) p1;
        SologramFeedPresenter sologramFeedPresenter = this.presenter;
        int pageId = this.pageId;
        String query = this.query;
        int limit = this.limit;
        sologramFeedPresenter.handleFailure(id, error, new ReloadAction(sologramFeedPresenter, pageId, query, limit));
        return Unit.INSTANCE;
    }
}
