package unnamed;

import com.norlanor.dorvalia.data.entity.card.card.TodayLargeCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class TodayLargeCardClickAction implements Function2 {
   public final LargeUserPhotoCardViewHolder holder;
   public final TodayLargeCard card;

   public TodayLargeCardClickAction(LargeUserPhotoCardViewHolder holder, TodayLargeCard card) {
      this.holder = holder;
      this.card = card;
   }

   @Override
   public final Object invoke(Object imageObject, Object positionObject) {
      String imageName = (String)imageObject;
      // positionObject must be a non-null Integer, or the unboxing throws.
      int imageRes = (Integer)positionObject;
      TodayCardMainViewModel photoViewModel = (TodayCardMainViewModel)holder.viewModelLazy.getValue();
      int idx = card.getIdx();
      // Defaults 3 makes launch use EmptyContext and CoroutineStart.DEFAULT, so the nulls are
      // never read. The coroutine runs in the view model's scope.
      BuildersKt.launch(ViewModelKt.getViewModelScope(photoViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenPhotoContinuation(photoViewModel, idx, imageName, imageRes, null));
      return Unit.INSTANCE;
   }
}
