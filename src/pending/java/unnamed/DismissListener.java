/*
 * Forwards a dialog's dismissal to the selector sheet's onDismiss function, invoked with no
 * arguments each time the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final MbtiSelectorSheet sheet;

    public DismissListener(MbtiSelectorSheet mbtiSelectorSheet) {
        this.sheet = mbtiSelectorSheet;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.sheet.onDismiss.invoke();
    }
}
