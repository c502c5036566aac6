/*
 * Dialog click listener with two modes chosen by type. Type 0 passes the dialog and the clicked
 * button to BaseWebActivity.handleDialogClick. Any other type dismisses the dialog and then calls
 * onClose on an ExecuteMainLandingFragment. listener must match the type, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

import com.norlanor.presenter.web.BaseWebActivity;

public final class SwitchClickListener implements DialogInterface.OnClickListener {
   public final int type;
   public final Object listener;

   public SwitchClickListener(Object listener, int type) {
      this.type = type;
      this.listener = listener;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.type) {
      case 0:
         BaseWebActivity.handleDialogClick((BaseWebActivity)this.listener, dialog, which);
         break;
      default: {
         ExecuteMainLandingFragment fragment = (ExecuteMainLandingFragment)this.listener;
         dialog.dismiss();
         fragment.onClose();
         break;
      }
      }

   }
}
