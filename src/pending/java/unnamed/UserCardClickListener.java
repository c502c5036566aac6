/*
 * Handles a tap on a user card in one of three ways. A selected card is opened. An ended card, or
 * one whose neighbour is selected, either starts a hint timer or completes the card action and
 * consumes candy. Any other card completes the action and requests today's card selection. Each
 * Disposable goes to DisposableTextUtils.addToNewComposite, and the card API is read from the view
 * holder's lazy value at each use.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.marker.UserCard;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class UserCardClickListener implements View.OnClickListener {
    public final UserCardViewHolder viewHolder;
    public final UserCard userCard;

    public UserCardClickListener(UserCardViewHolder userCardViewHolder, UserCard userCard) {
        this.viewHolder = userCardViewHolder;
        this.userCard = userCard;
    }

    @Override
    public final void onClick(View view) {
        UserCardViewHolder userCardViewHolder = this.viewHolder;
        LazyValue cardApiLazy = userCardViewHolder.cardApi;
        UserCard userCard = this.userCard;
        int cardType = userCard.getCardType();
        // Maps card type to a string: 29 gives bonuscard, 54 gives special_card, 55 gives
        // additional_card, and 1 or any other type gives todaycard.
        String str = "todaycard";
        if (cardType != 1) {
            if (cardType != 29) {
                if (cardType != 54) {
                    if (cardType == 55) {
                        str = "additional_card";
                    }
                } else {
                    str = "special_card";
                }
            } else {
                str = "bonuscard";
            }
        } else {
            str = "todaycard";
        }
        if (userCard.isSelected()) {
            userCardViewHolder.openCard(userCard.getIdx(), str);
        } else if (userCard.isEnded() || userCard.isNeighborCardSelected()) {
            // 4 is View.INVISIBLE. While the hint is hidden, the tap only starts a 3000 ms timer,
            // running ViewHolderAction on subscribe and ViewHolderCallback when it fires, and
            // returns before any API call.
            if (userCardViewHolder.binding.hintView.getVisibility() == 4) {
                Single<Long> timer = Single.timer(3000L, TimeUnit.MILLISECONDS);
                ViewHolderAction subscribeAction = new ViewHolderAction(userCardViewHolder, 1);
                Single timerWithAction = timer.doOnSubscribe(new ActionConsumer(1, subscribeAction));
                ViewHolderCallback timerCallback = new ViewHolderCallback(userCardViewHolder, 1);
                Disposable disposable = timerWithAction.subscribe(new CallbackConsumer(0, timerCallback), (new ErrorFunction(1))::invoke);
                DisposableTextUtils.addToNewComposite(disposable);
                return;
            }
            int idx = userCard.getIdx();
            CardApi cardApi2 = (CardApi) cardApiLazy.getValue();
            // completeCardAction is subscribed with no handlers. Only the consumeCandy result
            // reaches ConsumeResultHandler, with the idx and type string, and its errors go to
            // ErrorCallback.
            cardApi2.completeCardAction(str, idx).subscribe();
            int idx2 = userCard.getIdx();
            Single applyIoMainSingle = RxSchedulers.applyIoMainSingle(((CardApi) cardApiLazy.getValue()).consumeCandy(idx2, str));
            ConsumeResultHandler consumeResultHandler = new ConsumeResultHandler(userCardViewHolder, idx2, str);
            DisposableTextUtils.addToNewComposite(applyIoMainSingle.subscribe(new ConsumerAdapter(1, consumeResultHandler), new ConsumerDispatch(2, new ErrorCallback(userCardViewHolder, 2))));
        } else {
            int idx3 = userCard.getIdx();
            ((CardApi) cardApiLazy.getValue()).completeCardAction(str, idx3).subscribe();
            int idx4 = userCard.getIdx();
            int cardType2 = userCard.getCardType();
            // Unlike consumeCandy, this request takes the numeric card type rather than the type
            // string.
            DisposableTextUtils.addToNewComposite(RxSchedulers.applyIoMainSingle(((CardApi) cardApiLazy.getValue()).getTodayCardSelect(idx4, cardType2)).subscribe(new ConsumerDispatcher3(1, new TodayCardSelectHandler(userCardViewHolder, idx4, str)), new FunctionConsumer(1, new FailureFunction(2))));
        }
    }
}
