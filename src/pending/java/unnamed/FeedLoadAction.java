/*
 * Runs as an Rx Action that sends a Dismiss event to the view model's navigation only when no
 * emitter was captured. When an emitter is present, running it does nothing, and that emitter is
 * neither completed nor signalled here.
 */
package unnamed;

import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.sologram.feed.SologramFeedViewModel;

import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Action;

public final class FeedLoadAction implements Action {
    public final CompletableEmitter emitter;
    public final SologramFeedViewModel viewModel;

    public FeedLoadAction(CompletableEmitter superEmitter, SologramFeedViewModel presenter) {
        super();
        this.emitter = superEmitter;
        this.viewModel = presenter;
    }

    @Override
    public final void run() {
        CompletableEmitter emitter3 = this.emitter;
        // The condition holds only when emitter is null.
        if (!(emitter3 != null)) {
            this.viewModel.navigation.dispatch(SologramFeedActivity.FeedEvent.Dismiss.INSTANCE);
        }
    }
}
