/*
 * Acts as one Rx Action whose behaviour is chosen by kind. Kind 0 hides the sign-up email
 * activity's loading dialog, 1 sends a completed event through the feed view model's events, and
 * any other value sets the pass-animation-started flag to false.
 */
package unnamed;

import com.norlanor.presenter.signup.email.SignUpEmailActivity;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.sologram.feed.SologramFeedViewModel;

import io.reactivex.functions.Action;

public final class ActionDispatcher2 implements Action {

    public final int kind;

    public final Object target;

    /**
     * The target must be of the type the chosen kind casts it to, or run throws
     * ClassCastException.
     */
    public ActionDispatcher2(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object object = this.target;
        switch (kind) {
            case 0:
                LoadingDialogHost host = (SignUpEmailActivity) object;
                int i = SignUpEmailActivity.STABILITY;
                
                host.hideLoadingDialog();
                return;
            case 1:
                ((SologramFeedViewModel) object).events.send(SologramFeedActivity.FeedEvent.Completed.INSTANCE);
                return;
            // Every kind other than 0 and 1 falls into this branch, including negative values.
            default:
                ((TodayCardMainViewModel) object).passAnimationStarted.set(false);
        }
    }
}
