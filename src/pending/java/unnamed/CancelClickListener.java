/*
 * Dialog button handler that first tells the owner about the action and then cancels the dialog.
 * The owner's callback therefore runs before any cancel listener on the dialog fires.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final DialogOwner owner;

    public CancelClickListener(DialogOwner dialogOwner) {
        this.owner = dialogOwner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.onDialogAction();
        dialogInterface.cancel();
    }
}
