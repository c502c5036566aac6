/*
 * Callback that cancels the view holder's previous coroutine job, if there is one, and then asks
 * the view holder's lazily obtained TodayCardMainViewModel to send interest for the captured
 * card's idx. The view holder and card are fixed at construction. The click's own argument is not
 * read, and the callback returns Unit.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.card.card.TodayLargeCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

//오늘의 카드 큰 카드의 핸들러
public final class RightButtonClick implements Function1 {
    public final LargeUserPhotoCardViewHolder viewHolder;
    public final TodayLargeCard card;

    public RightButtonClick(LargeUserPhotoCardViewHolder largeUserPhotoCardViewHolder, TodayLargeCard todayLargeCard) {
        this.viewHolder = largeUserPhotoCardViewHolder;
        this.card = todayLargeCard;
    }

    @Override
    public final Object invoke(Object obj) {
        LargeUserPhotoCardViewHolder largeUserPhotoCardViewHolder = this.viewHolder;
        kotlinx.coroutines.Job previousJob = largeUserPhotoCardViewHolder.getJob();
        // A null job means none is running, and cancel(null) passes no cause.
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        TodayCardMainViewModel viewModel = (TodayCardMainViewModel) largeUserPhotoCardViewHolder.getViewModelDelegate().getValue();
        int idx = this.card.getIdx();
        viewModel.sendInterest(idx);
        return Unit.INSTANCE;
    }
}
