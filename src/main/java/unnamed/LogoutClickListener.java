/*
 * Handles the confirm button of a logout dialog on the main screen: it removes one stored token
 * preference, clears WebView cookies, opens the login home screen as a new task and finishes the
 * main activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.CookieManager;

import com.norlanor.presenter.loginhome.LoginHomeActivity;
import com.norlanor.presenter.main.MainActivity;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LogoutClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        mainActivity.preferenceManager.remove("facebook_token");
        CookieManager.getInstance().removeAllCookies(new IgnoredBooleanCallback());
        // CLEAR_TASK together with NEW_TASK removes the existing back stack, so pressing Back on
        // the login screen cannot return to the main screen.
        Intent intent = new Intent(mainActivity, LoginHomeActivity.class).putExtra("URL_PARAMS", "firstPass").putExtra("EXTRA_IS_RELOAD_APP_SETTING", false).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.getClass();
        mainActivity.startActivity(intent);
        mainActivity.finish();
    }
}
