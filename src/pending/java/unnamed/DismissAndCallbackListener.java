/*
 * Dialog button listener that closes the dialog first and then runs the captured DismissAction's
 * callback, ignoring which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissAndCallbackListener implements DialogInterface.OnClickListener {
    public final DismissAction dismissAction;

    public DismissAndCallbackListener(DismissAction dismissAction) {
        this.dismissAction = dismissAction;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        this.dismissAction.callback.invoke();
    }
}
