/*
 * Click listener whose integer code picks the action. Code 0 opens a chat's refund link in a web
 * page, and any other code closes the login screen and goes home.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.chat.ChatActivity;
import com.norlanor.presenter.login.LoginActivity;

public final class ViewClickRouter implements View.OnClickListener {
    public final int clickType;
    /**
     * Must be a ChatActivity for code 0 and a LoginActivity for any other code, or the cast in
     * onClick throws.
     */
    public final BaseComponentActivity target;

    public ViewClickRouter(BaseComponentActivity bm, int clickType) {
        this.clickType = clickType;
        this.target = bm;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                ChatActivity activity = (ChatActivity) this.target;
                // Request code 4: the chat closes when the refund page returns.
                WebLauncher.INSTANCE.openUrl(activity, 4, activity.refundData.getLink());
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) this.target;
                loginActivity.finish();
                loginActivity.navigateToHome();
                return;
        }
    }
}
