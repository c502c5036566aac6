package unnamed;

import android.view.View;

/** The privacy dialog's positive button (kind 2): the dialog closes with its answer. */
public final class SharedClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;
    public final int kind;

    public SharedClickListener(PrivacyDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        dialog.callback.onCheck(true);
    }
}
