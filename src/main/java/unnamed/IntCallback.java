/*
 * Three-argument callback that reloads the feed at the position given as its second argument, then
 * returns Unit.
 */
package unnamed;

import com.norlanor.presenter.sologram.feed.SologramFeedViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IntCallback implements Function3 {
    public final SologramFeedViewModel viewModel;

    public IntCallback(SologramFeedViewModel sologramFeedViewModel) {
        this.viewModel = sologramFeedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Integer) obj).getClass();
        int position = (Integer) obj2;
        ((String) obj3).getClass();
        this.viewModel.loadFeed(position);
        return Unit.INSTANCE;
    }
}
