package unnamed;

import android.content.DialogInterface;

public final class StorageDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog the dialog that received the click
     * @param which  the button that was clicked (ex.
     *               {@link DialogInterface#BUTTON_POSITIVE}) or the position
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Whichever button is clicked, the dialog is only dismissed. The value of which makes no
        // difference.
        dialog.dismiss();
    }
}
