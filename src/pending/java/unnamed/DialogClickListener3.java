/*
 * Click listener with two variants. With 0, it restarts the login flow by opening
 * LoginHomeActivity from the LoginActivity target. With any other value, it dismisses the
 * BottomSheetDialog target.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.loginhome.LoginHomeActivity;

public final class DialogClickListener3 implements android.view.View.OnClickListener {
    public final int variant;
    public final Object target;

    public DialogClickListener3(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.target;
                int i = LoginActivity.DEFAULT_FLAG;
                // 32768 and 268435456 are Intent.FLAG_ACTIVITY_CLEAR_TASK and
                // FLAG_ACTIVITY_NEW_TASK, so LoginHomeActivity starts a fresh task and the
                // existing one is cleared. The extras pass "firstPass" as URL_PARAMS and false for
                // the reload flag.
                Intent intent = new Intent(loginActivity, (Class<?>) LoginHomeActivity.class).putExtra("URL_PARAMS", "firstPass").putExtra("EXTRA_IS_RELOAD_APP_SETTING", false).addFlags(32768).addFlags(268435456);
                loginActivity.startActivity(intent);
                break;
            default:
                AppCompatDialog appCompatDialog = (BottomSheetDialog) this.target;
                int i2 = ProfileActivity.DEFAULT_REQUEST_CODE;
                appCompatDialog.dismiss();
                break;
        }
    }
}
