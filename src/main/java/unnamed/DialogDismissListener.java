package unnamed;

import android.content.DialogInterface;


/**
 * A listener that simply dismisses the dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.getClass();
        dialog.dismiss();
    }
}
