package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.norlanor.components.widgets.MainNavigationView;

public final class ClickActionListener implements View.OnClickListener {
    public final int id;
    public final KeyEvent.Callback target;

    public ClickActionListener(KeyEvent.Callback callback, int id) {
        this.id = id;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback target = this.target;
        // id 1 is MainNavigationView; the other ids wait in ClickActionListenerParts.
        switch (this.id) {
            case 1: {
                MainNavigationView mainNavigationView = (MainNavigationView) target;
                Dialog dialog = mainNavigationView.getDialog();
                // The dialog is shown only when it is not already visible and isContextAlive
                // accepts the context.
                if (!dialog.isShowing() && ActivityUtils.isContextAlive(mainNavigationView.getContext())) {
                    dialog.show();
                }
                return;
            }
            default:
                // Ids 0 and 2 and up were other views' clicks (the duplicate-account dialog's close,
                // today's cards' turn-off) merged into this listener; nothing creates them, so they
                // wait in ClickActionListenerParts.
                return;
        }
    }
}
