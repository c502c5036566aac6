/*
 * A click on any view this listener is set on dismisses the dialog it was given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogCloser implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloser(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
