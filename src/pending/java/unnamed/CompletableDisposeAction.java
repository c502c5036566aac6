/*
 * An RxJava Action that, when run, posts the Dismiss feed event to the sologram feed view model's
 * events, but only when it was built with a null emitter. With a non-null emitter, run does
 * nothing.
 */
package unnamed;

import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.sologram.feed.SologramFeedViewModel;

import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Action;

public final class CompletableDisposeAction implements Action {
    public final CompletableEmitter emitter;
    public final SologramFeedViewModel viewModel;

    public CompletableDisposeAction(CompletableEmitter completableEmitter, SologramFeedViewModel sologramFeedViewModel) {
        this.emitter = completableEmitter;
        this.viewModel = sologramFeedViewModel;
    }

    @Override
    public final void run() {
        if (this.emitter == null) {
            this.viewModel.events.post(SologramFeedActivity.FeedEvent.Dismiss.INSTANCE);
        }
    }
}
