/*
 * Wraps a deferred call as a Kotlin no-argument function. Invoking it asks the feed presenter to
 * load profile feeds with the stored key and value, then returns Unit.
 */
package unnamed;

import com.norlanor.presenter.sologram.main.SologramFeedPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackingEventAction implements Function0 {

    public final SologramFeedPresenter presenter;
    public final String trackingKey;
    public final String trackingValue;

    public TrackingEventAction(SologramFeedPresenter presenter, String trackingKey, String trackingValue) {
        this.presenter = presenter;
        this.trackingKey = trackingKey;
        this.trackingValue = trackingValue;
    }

    @Override
    public Object invoke() {
        SologramFeedPresenter p = this.presenter;
        String key = this.trackingKey;
        // The key goes first and the value second. Each invoke starts a new load, so calling it
        // twice loads twice.
        p.loadProfileFeeds(key, this.trackingValue);
        return Unit.INSTANCE;
    }
}
