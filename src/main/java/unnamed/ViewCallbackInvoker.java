package unnamed;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.sologram.main.SologramFeedPresenter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * The target must be a SologramFeedPresenter (selector 0 waits in ViewCallbackInvokerParts).
 */
public final class ViewCallbackInvoker implements Function1<Object, Unit> {
    public final Object target;
    public final int selector;

    public ViewCallbackInvoker(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.selector) {
            // Selector 0 (a tab's account-block observer; TabChoiceBaseFragment observes the block
            // itself) waits in ViewCallbackInvokerParts: nothing in the app creates it.
            case 0:
                return Unit.INSTANCE;
            default: {
                SologramFeedPresenter presenter = (SologramFeedPresenter) this.target;
                SologramEntity.FeedParent parent = (SologramEntity.FeedParent) value;
                // Any other selector shows the received feed parent as a search feed.
                presenter.showFeeds("sologram", parent, SologramFeedPresenter.FeedType.SEARCH, null);
                return Unit.INSTANCE;
            }
        }
    }
}
