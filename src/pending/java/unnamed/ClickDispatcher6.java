package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.loginhome.LoginHomeActivity;
import com.tnkfactory.ad.basic.AdListPopupAdlist;

/**
 * Shared click listener: type 0 expects an AdListPopupAdlist target, 1 a LoginActivity, and any
 * other value a BottomSheetDialog. A target of the wrong class throws ClassCastException on click.
 */
public final class ClickDispatcher6 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher6(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                AdListPopupAdlist.c((AdListPopupAdlist) target, view);
                return;
            case 1:
                LoginActivity activity = (LoginActivity) target;
                int i = LoginActivity.DEFAULT_FLAG;
                Intent putExtra = new Intent(activity, LoginHomeActivity.class).putExtra("URL_PARAMS", "firstPass").putExtra("EXTRA_IS_RELOAD_APP_SETTING", false);
                // CLEAR_TASK works only together with NEW_TASK. Both flags make LoginHomeActivity
                // the root of a fresh task, so Back cannot return to the login screen.
                int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK;
                putExtra.addFlags(flags);
                flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                putExtra.addFlags(flags);
                activity.startActivity(putExtra);
                return;
            default:
                AppCompatDialog dialog = (BottomSheetDialog) target;
                int i2 = ProfileActivity.DEFAULT_REQUEST_CODE;
                dialog.dismiss();
                return;
        }
    }
}
