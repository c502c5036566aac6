package unnamed;

import android.content.DialogInterface;

public final class ItemClickListener implements DialogInterface.OnClickListener {
    public final ActionListDialog dialog;

    public ItemClickListener(ActionListDialog choiceDialog) {
        this.dialog = choiceDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Index i picks the item's own listener. If that listener throws, the dismiss below never
        // runs.
        this.dialog.items.get(i).clickListener.onClick(dialogInterface, i);
        dialogInterface.dismiss();
    }
}
