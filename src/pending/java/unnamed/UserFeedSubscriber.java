/*
 * An Rx consumer that ignores its item and loads the given user's feed. The feed is fetched
 * through the view model's repository. Success goes to a ConsumerDispatcher wrapping
 * UserFeedLoadedAction, and errors go to an ErrorConsumer around SwitchCallback kind 3. The
 * subscription is added to the view model's CompositeDisposable, so disposing that composite ends
 * it.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.sologram.feed.SologramFeedViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public final class UserFeedSubscriber implements Consumer {
    public final SologramFeedActivity activity;
    public final SologramEntity.User user;

    public UserFeedSubscriber(SologramFeedActivity sologramFeedActivity, SologramEntity.User user) {
        this.activity = sologramFeedActivity;
        this.user = user;
    }

    @Override
    public final void accept(Object obj) {
        int userIdx = SologramFeedActivity.ENDPOINT_MODE_MAIN;
        SologramFeedViewModel sologramFeedViewModel = this.activity.getViewModel();
        // The user's id is read at each accept, and each accept adds another subscription to the
        // composite.
        int userIdx2 = this.user.getUserIdx();
        CompositeDisposable compositeDisposable = sologramFeedViewModel.disposables;
        Single g = sologramFeedViewModel.repository.fetchUserFeed(userIdx2);
        UserFeedLoadedAction onLoaded = new UserFeedLoadedAction(sologramFeedViewModel, userIdx2);
        ConsumerDispatcher consumerDispatcher = new ConsumerDispatcher(onLoaded, 1);
        SwitchCallback switchCallback = new SwitchCallback(sologramFeedViewModel, 3);
        compositeDisposable.add(g.subscribe(consumerDispatcher, new ErrorConsumer(1, switchCallback)));
    }
}
