/*
 * Sends every dialog click, with its which value, to BaseWebActivity.handleDialogClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.norlanor.presenter.web.BaseWebActivity;

public final class WebDialogClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      BaseWebActivity.handleDialogClick(dialog, which);
   }
}
