/*
 * Kotlin no-argument callback that opens the privacy web page from the login home activity,
 * starting WebActivity for a result with request code 0 and returning Unit.
 */
package unnamed;

import android.content.Intent;

import com.norlanor.presenter.loginhome.LoginHomeActivity;
import com.norlanor.presenter.web.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenPrivacyPolicyAction implements Function0 {
    public final LoginHomeActivity activity;

    public OpenPrivacyPolicyAction(LoginHomeActivity loginHomeActivity) {
        this.activity = loginHomeActivity;
    }

    @Override
    public final Object invoke() {
        Intent webOpenIntent = WebActivity.getWebOpenIntent(this.activity, "privacy");
        // getClass() acts as a null check: a null intent throws here before any start attempt.
        webOpenIntent.getClass();
        this.activity.startActivityForResult(webOpenIntent, 0);
        return Unit.INSTANCE;
    }
}
