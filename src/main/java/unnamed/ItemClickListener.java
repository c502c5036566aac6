package unnamed;

import android.content.DialogInterface;

public final class ItemClickListener implements DialogInterface.OnClickListener {
    public final ActionListDialog dialog;

    public ItemClickListener(ActionListDialog choiceDialog) {
        this.dialog = choiceDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The clicked index picks the item's own listener. If that listener throws, the dismiss
        // below never runs.
        this.dialog.items.get(which).clickListener.onClick(dialogInterface, which);
        dialogInterface.dismiss();
    }
}
