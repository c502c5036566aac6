/*
 * Click listener whose behaviour depends on kind. Kind 0 closes an MbtiSelectorSheet and then runs
 * its confirm callback. Any other kind shows the loading view of a SologramUploadActivity and asks
 * its permission requester to proceed with an ActionDispatcher3 of kind 4.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.sologram.upload.SologramUploadActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClickHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View clicked) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            MbtiSelectorSheet sheet = (MbtiSelectorSheet) target;
            sheet.dismiss();
            sheet.onConfirm.invoke();
            return;
         }
         default: {
            SologramUploadActivity activity = (SologramUploadActivity) target;
            SologramUploadBinding binding = activity.binding;
            // A binding that is not yet set throws UninitializedPropertyAccessException naming
            // binding, so the throw null after it is never reached.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.loadingView.setVisibility(0);
            activity.permissionRequester.request(new ActionDispatcher3(activity, 4));
            return;
         }
      }
   }
}
