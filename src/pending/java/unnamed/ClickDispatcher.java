/*
 * Click listener whose kind picks the action: 0 advances a choice intro view to its next status, 1
 * passes the click to a web dialog's handler, and any other kind closes an account dialog and runs
 * its confirm listener.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.norlanor.presenter.choice.view.intro.ChoiceIntroView;
import com.tnkfactory.ad.basic.CpsDetailWebDialog;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ClickDispatcher(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ChoiceIntroView.proceedToNextStatus((ChoiceIntroView) this.target);
        } else if (i != 1) {
            // The target is cast according to the kind, so a mismatched kind and target throw
            // ClassCastException on click.
            DuplicateAccountDialog duplicateAccountDialog = (DuplicateAccountDialog) this.target;
            duplicateAccountDialog.dismiss();
            // The dialog is dismissed first, so the confirm listener runs after it is closed and
            // receives the original clicked view.
            duplicateAccountDialog.onConfirmClickListener.onClick(view);
        } else {
            CpsDetailWebDialog.a((CpsDetailWebDialog) this.target, view);
        }
    }
}
