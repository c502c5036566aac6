package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.norlanor.presenter.todaycard.view.TodayCardTurnOffView;

/**
 * ClickActionListener's ids 0 and 2 and up: other views' clicks (the duplicate-account dialog's close, today's
 * cards' turn-off) merged into the navigation view's listener by the shrinker; nothing in the app creates the
 * listener with those ids, and they read members the views keep private, so they stay out of the build.
 */
final class ClickActionListenerParts {
    static void onClick(KeyEvent.Callback target, View view, int id) {
        switch (id) {
            case 0: {
                DuplicateAccountDialog duplicateAccountDialog = (DuplicateAccountDialog) target;
                // The dialog is dismissed before the close listener runs, so that listener sees it
                // already closed.
                duplicateAccountDialog.dismiss();
                duplicateAccountDialog.onCloseClickListener.onClick(view);
                return;
            }
            default:
                TodayCardTurnOffView.disableCard((TodayCardTurnOffView) target);
                return;
        }
    }
}
