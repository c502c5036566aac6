package unnamed;

import android.view.View;

/** The privacy dialog's negative button (kind 1): the dialog closes with its answer. */
public final class SwitchingClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;
    public final int kind;

    public SwitchingClickListener(PrivacyDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        dialog.callback.onCheck(false);
    }
}
