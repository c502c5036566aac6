/*
 * Handles the server's reply after a card consume request. A not-enough-candy code shows the candy
 * dialog and code 403 shows the reply's message. Any other code hides the cover and opens the
 * card.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.card.CandyConsumeResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumeResultHandler implements Function1 {
   public final UserCardViewHolder holder;
   public final int value;
   public final String label;

   public ConsumeResultHandler(UserCardViewHolder holder, int value, String label) {
      this.holder = holder;
      this.value = value;
      this.label = label;
   }

   @Override
   public final Object invoke(Object object) {
      UserCardViewHolder holder = this.holder;
      View itemView = holder.itemView;
      BaseModelV2 it = (BaseModelV2)object;
      // This check runs before the 403 test, so a code that matches both shows the candy dialog.
      boolean notEnoughCandy = CandyConsumeResult.Companion.notEnoughCandy(it.getCode());
      DialogHelper dialogHelper = ((DialogHelper.Holder)null).sInstance;
      if (notEnoughCandy) {
         dialogHelper.showCandyDialog(itemView.getContext(), it.getMessage());
      } else if (it.getCode() == 403) {
         dialogHelper.showMessage(itemView.getContext(), it.getMessage());
      } else {
         // Value 4 is View.INVISIBLE: the cover is hidden but keeps its layout space.
         holder.binding.coverView.setVisibility(4);
         // The value and label captured at construction are passed on to openCard.
         holder.openCard(value, label);
      }
      return Unit.INSTANCE;
   }
}
