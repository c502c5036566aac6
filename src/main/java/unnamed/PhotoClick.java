/*
 * Handles a tap on a photo of a large user card. It takes an image name and a second int, and
 * hands them with the card's idx to openPhoto on the holder's TodayCardMainViewModel.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.card.card.TodayLargeCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PhotoClick implements Function2 {
   public final LargeUserPhotoCardViewHolder holder;
   public final TodayLargeCard card;

   public PhotoClick(LargeUserPhotoCardViewHolder holder, TodayLargeCard card) {
      this.holder = holder;
      this.card = card;
   }

   @Override
   public final Object invoke(Object imageObject, Object positionObject) {
      String imageName = (String)imageObject;
      // positionObject must be a non-null Integer, or the unboxing throws.
      int imageRes = (Integer)positionObject;
      // The holder's delegate must give a TodayCardMainViewModel, or this cast throws
      // ClassCastException.
      TodayCardMainViewModel photoViewModel = (TodayCardMainViewModel)holder.getViewModelDelegate().getValue();
      int idx = card.getIdx();
      // The coroutine runs in the view model's scope.
      OpenPhotoContinuationKt.openPhoto(photoViewModel, idx, imageName, imageRes);
      // Returns Unit because Kotlin callers treat it as a (String, Int) -> Unit function.
      return Unit.INSTANCE;
   }
}
