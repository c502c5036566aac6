/*
 * Click callback for a live-user card that receives the clicked view. An already opened user leads
 * to the profile screen. Otherwise the user is selected in one of two ways, chosen by the
 * visibility of the holder's status view. When that view is invisible, the store records the
 * selection and a 3-second timer drives holder callbacks. When it is visible, a repository
 * selectCard request runs and its result or error goes back to the holder. Either way the
 * resulting Disposable is passed to DisposableTextUtils.addToNewComposite, and invoke returns
 * Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlanor.dorvalia.data.entity.home.MainLiveUser;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LiveCardClickHandler implements Function1 {
    public final MainLiveUser liveUser;
    public final MainLiveUserViewHolder holder;

    public LiveCardClickHandler(final MainLiveUser liveUser, final MainLiveUserViewHolder holder) {
        this.liveUser = liveUser;
        this.holder = holder;
    }

    @Override
    public final Object invoke(final Object p) {
        MainLiveUserViewHolder holder = this.holder;
        View cardView = holder.itemView;
        ((View) p).getClass();
        MainLiveUser liveUser = this.liveUser;
        // Opened users go straight to the profile. Both events are logged first.
        if (liveUser.getDidOpen()) {
            AnalyticsLogger.logEventName("home_open_livecard");
            AnalyticsLogger.logEventName("home_live_card_open");
            Context context = cardView.getContext();
            context.getClass();
            ProfileArgs args = new ProfileArgs("select_live_card", liveUser.getIdx(), "home_live_card", false, false, false);
            Intent intent = ProfileActivityContract.INSTANCE.createIntent(context, args);
            cardView.getContext().startActivity(intent);
        } else {
            Disposable disposable;
            // 4 is View.INVISIBLE, so a hidden status view takes the local, timer-based path.
            if (holder.binding.statusView.getVisibility() == 4) {
                kotlin.Lazy<LiveSelectionStore> store = LiveSelectionStore.lazyInstance;
                LiveSelectionStore.Companion.getInstance().select(liveUser.getIdx(), "select_live_card");
                // HolderCallback(holder, 3) runs at subscription, ActionDispatcher4(holder, 2)
                // runs when the 3000 ms timer emits, and an error goes to ErrorIgnoringConsumer.
                Single<Long> timer = Single.timer(3000L, TimeUnit.MILLISECONDS);
                HolderCallback subscribeCallback = new HolderCallback(holder, 3);
                Single delayed = timer.doOnSubscribe(new KotlinFunctionConsumer(1, subscribeCallback));
                ActionDispatcher4 tickCallback = new ActionDispatcher4(holder, 2);
                KotlinFunctionConsumer tickConsumer = new KotlinFunctionConsumer(0, tickCallback);
                ErrorIgnoringConsumer errorSink = new ErrorIgnoringConsumer();
                disposable = delayed.subscribe(tickConsumer, errorSink);
                disposable.getClass();
            } else {
                int idx = liveUser.getIdx();
                Single request = RxSchedulers.INSTANCE.applyIoMainSingle(holder.repositoryLazy.getValue().selectCard(idx, "select_live_card"));
                CandyLiveCardClickHandler selectCallback = new CandyLiveCardClickHandler(holder, idx);
                KotlinFunctionConsumer resultConsumer = new KotlinFunctionConsumer(1, selectCallback);
                ErrorAndSearchCallback errorCallback = new ErrorAndSearchCallback(holder, 2);
                disposable = request.subscribe(resultConsumer, new KotlinFunctionConsumer(1, errorCallback));
                disposable.getClass();
            }
            DisposableTextUtils.addToNewComposite(disposable);
        }
        return Unit.INSTANCE;
    }
}
