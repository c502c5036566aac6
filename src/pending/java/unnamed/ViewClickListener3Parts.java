/*
 * Routes a click by kind. Kind 0 opens a mail composer from the login home screen that carries the
 * found id's user key. Any other kind hands the dialog, its keyword holder and the clicked view to
 * KeywordHolder.b.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.norlanor.dorvalia.data.entity.user.FindId;
import com.norlanor.presenter.loginhome.LoginHomeActivity;
import com.tnkfactory.ad.basic.TnkCpsSearchWithFilterDialog;

/** ViewClickListener3's kinds that nothing in the app creates (0 and the TNK dialog's). Kept out of the build. */
final class ViewClickListener3Parts {
    static void onClick(int i, KeyEvent.Callback obj, Object obj2, View view) {
        switch (i) {
            case 0:
                // Kind 0 expects obj to be the activity and obj2 a FindId; any other pair fails at
                // these casts.
                LoginHomeActivity loginHomeActivity = (LoginHomeActivity) obj;
                FindId findId = (FindId) obj2;
                int i2 = LoginHomeActivity.NO_RESULT_CODE;
                String userKey = findId.getUserKey();
                FeedbackMailer.DeviceInfoBuilder.createMailComposer(loginHomeActivity, userKey, false, false, "").execute(null);
                return;
            default:
                TnkCpsSearchWithFilterDialog.KeywordHolder.b((TnkCpsSearchWithFilterDialog) obj, (TnkCpsSearchWithFilterDialog.KeywordHolder) obj2, view);
                return;
        }
    }
}
