package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.sologram.main.SologramFeedPresenter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * With selector 0 the target must be a TabChoiceBaseFragment, and otherwise a
 * SologramFeedPresenter.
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
            case 0: {
                TabChoiceBaseFragment fragment = (TabChoiceBaseFragment) this.target;
                // Only the Ready state hides the block view. Other states leave it as is, and a
                // null view is skipped.
                if (value instanceof ScreenState.Ready) {
                    View blockView = fragment.accountBlockView;
                    if (blockView != null) {
                        // 8 is View.GONE.
                        blockView.setVisibility(8);
                    }
                }
                return Unit.INSTANCE;
            }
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
