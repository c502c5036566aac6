package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.norlanor.components.widgets.MainNavigationView;
import com.norlanor.presenter.todaycard.view.TodayCardTurnOffView;

public final class ClickActionListener implements View.OnClickListener {
    public final int id;
    public final KeyEvent.Callback target;

    public ClickActionListener(KeyEvent.Callback callback, int i) {
        this.id = i;
        this.target = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KeyEvent.Callback target = this.target;
        // id picks the target type: 0 is DuplicateAccountDialog, 1 is MainNavigationView, any
        // other value is TodayCardTurnOffView.
        switch (this.id) {
            case 0: {
                DuplicateAccountDialog duplicateAccountDialog = (DuplicateAccountDialog) target;
                // The dialog is dismissed before the close listener runs, so that listener sees it
                // already closed.
                duplicateAccountDialog.dismiss();
                duplicateAccountDialog.onCloseClickListener.onClick(view);
                return;
            }
            case 1: {
                MainNavigationView mainNavigationView = (MainNavigationView) target;
                Dialog dialog = mainNavigationView.dialog;
                // The dialog is shown only when it is not already visible and isContextAlive
                // accepts the context.
                if (!dialog.isShowing() && ActivityUtils.isContextAlive(mainNavigationView.getContext())) {
                    dialog.show();
                }
                return;
            }
            default:
                TodayCardTurnOffView.disableCard((TodayCardTurnOffView) target);
                return;
        }
    }
}
