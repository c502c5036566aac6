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

/**
 * Handles a click on a live user card, either opening the room or selecting the card.
 */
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
        View cardView = holder.cardView;
        ((View) p).getClass();
        MainLiveUser liveUser = this.liveUser;
        // Opened users go straight to the live room activity. Both events are logged first.
        if (liveUser.getDidOpen()) {
            EventLog.track("home_open_livecard");
            EventLog.track("home_live_card_open");
            Context context = cardView.getContext();
            context.getClass();
            LiveEntryArgs args = new LiveEntryArgs("select_live_card", liveUser.getIdx(), "home_live_card", false, false, 56);
            Intent intent = LiveRoomScreen.Companion.newIntent(context, args);
            cardView.getContext().startActivity(intent);
        } else {
            Disposable disposable;
            // 4 is View.INVISIBLE. In that case selection goes through LiveSelectionStore and a
            // 3000 ms timer. Otherwise it goes through the repository, with results on the main
            // thread.
            if (holder.binding.coverView.getVisibility() == 4) {
                LazyValue store = LiveSelectionStore.lazyInstance;
                LiveSelectionStore.Companion.getInstance().select(liveUser.getIdx(), "select_live_card");
                Single<Long> timer = Single.timer(3000L, TimeUnit.MILLISECONDS);
                HolderCallback subscribeCallback = new HolderCallback(holder, 3);
                // doOnSubscribe runs the callback at subscription, before the 3 s timer fires.
                Single delayed = timer.doOnSubscribe(new FunctionConsumer(1, subscribeCallback));
                HolderTickCallback tickCallback = new HolderTickCallback(holder, 2);
                TickConsumer tickConsumer = new TickConsumer(0, tickCallback);
                ErrorSink errorSink = new ErrorSink(1);
                disposable = delayed.subscribe(tickConsumer, new FunctionErrorConsumer(1, errorSink));
                disposable.getClass();
            } else {
                int idx = liveUser.getIdx();
                Single request = RxTransformers.ioToMain(((LiveCardRepository) holder.repositoryLazy.getValue()).selectCard(idx, "select_live_card"));
                SelectCallback selectCallback = new SelectCallback(holder, idx);
                ResultConsumer resultConsumer = new ResultConsumer(1, selectCallback);
                HolderErrorCallback errorCallback = new HolderErrorCallback(holder, 2);
                disposable = request.subscribe(resultConsumer, new FailureConsumer(1, errorCallback));
                disposable.getClass();
            }
            // Both branches assign the disposable, so it is always tracked here.
            DisposeTracker.track(disposable);
        }
        return Unit.INSTANCE;
    }
}
