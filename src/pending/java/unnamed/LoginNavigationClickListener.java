/*
 * Click listener with two actions. Type 0 restarts the login flow at the login home screen, and
 * any other type forwards the click to a TnkCpsMyDialog's tab handler.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.loginhome.LoginHomeActivity;
import com.tnkfactory.ad.basic.TnkCpsMyDialog;

public final class LoginNavigationClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public LoginNavigationClickListener(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.target;
                int i = LoginActivity.DEFAULT_FLAG;
                // 32768 and 268435456 are Intent.FLAG_ACTIVITY_CLEAR_TASK and
                // FLAG_ACTIVITY_NEW_TASK, so the login home screen starts in a fresh task and the
                // old task is cleared.
                Intent intent = new Intent(loginActivity, (Class<?>) LoginHomeActivity.class).putExtra("URL_PARAMS", "firstPass").putExtra("EXTRA_IS_RELOAD_APP_SETTING", false).addFlags(32768).addFlags(268435456);
                loginActivity.startActivity(intent);
                return;
            default:
                ((TnkCpsMyDialog) this.target).onTabSelected(view);
                return;
        }
    }
}
