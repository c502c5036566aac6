package unnamed;

import android.content.DialogInterface;

/** A dialog's cancel button: the dialog closes. */
public final class LaunchCancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
