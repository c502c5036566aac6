package unnamed;

import android.app.Dialog;
import android.view.View;

import com.tnkfactory.ad.basic.CpsDetailWebDialog;

/**
 * Kind 0 forwards the click to the web dialog's static handler. Any other kind expects a
 * VoiceChatCandyLackDialog and dismisses it.
 */
public final class DismissClickListener6 implements View.OnClickListener {
    public final int kind;

    public final Dialog dialog;

    public DismissClickListener6(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                CpsDetailWebDialog.b((CpsDetailWebDialog) dialog, view);
                return;
            default:
                ((VoiceChatCandyLackDialog) dialog).dismiss();
                return;
        }
    }
}
