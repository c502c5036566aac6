/*
 * The large today card's left button, written as a Kotlin (View) -> Unit function callable from
 * Java. With acceptInterest set, it shows a DorvaLiaModal whose yes button runs
 * AcceptInterestAction for the card. Otherwise it launches a coroutine in the clicked view's scope
 * that runs LoadingVisibilityContinuation with the holder, and keeps the resulting job on the
 * holder.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.card.card.TodayLargeCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LeftButtonClick implements Function1 {
    public final boolean acceptInterest;
    public final LargeUserPhotoCardViewHolder fragment;
    public final TodayLargeCard card;

    public LeftButtonClick(boolean acceptInterest, LargeUserPhotoCardViewHolder largeUserPhotoCardViewHolder, TodayLargeCard todayLargeCard) {
        this.acceptInterest = acceptInterest;
        this.fragment = largeUserPhotoCardViewHolder;
        this.card = todayLargeCard;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        // Dereferencing the argument makes a null view throw at once.
        it.getClass();
        LargeUserPhotoCardViewHolder largeUserPhotoCardViewHolder = fragment;
        // With acceptInterest set, nothing happens until the user confirms. AcceptInterestAction
        // is attached only to the positive button.
        if (acceptInterest) {
            DorvaLiaModal dorvaLiaModal = new DorvaLiaModal(largeUserPhotoCardViewHolder.getContext());
            dorvaLiaModal.setMessageRes(com.DorvaLia.R.string.large_card_accept_interest_message);
            dorvaLiaModal.setSecondButton(largeUserPhotoCardViewHolder.getContext().getText(com.DorvaLia.R.string.yes_txt), new AcceptInterestAction(largeUserPhotoCardViewHolder, card));
            DorvaLiaModal.setFirstButtonRes(dorvaLiaModal, com.DorvaLia.R.string.no_txt);
            dorvaLiaModal.show();
        } else {
            // The coroutine is tied to the clicked view's scope. Storing it overwrites any earlier
            // job reference on the holder.
            largeUserPhotoCardViewHolder.setJob(BuildersKt.launch(ViewScopes.scopeOf(it), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadingVisibilityContinuationKt.LoadingVisibilityContinuation(largeUserPhotoCardViewHolder, continuation)));
        }
        // Function1 callers expect Unit back from a Unit-returning Kotlin function.
        return Unit.INSTANCE;
    }
}
