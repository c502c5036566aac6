/*
 * Click listener that dismisses the stored ChoiceDialog on every click, whatever view was clicked.
 */
package unnamed;

import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final ChoiceDialog dialog;

    public DismissOnClickListener(ChoiceDialog choiceDialog) {
        this.dialog = choiceDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
