/*
 * Restarts the login home screen. Because NEW_TASK is combined with CLEAR_TASK, the existing task
 * is cleared and the new LoginHomeActivity becomes its root.
 */
package unnamed;

import android.content.Intent;

import com.DorvaLia.R;
import com.norlanor.presenter.loginhome.LoginHomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginHomeRestarter implements Function0 {

    public final LoginHomeActivity activity;

    public LoginHomeRestarter(final LoginHomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final LoginHomeActivity a = this.activity;
        final int noResultCode = LoginHomeActivity.NO_RESULT_CODE;
        final Intent intent = new Intent(a, LoginHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        a.startActivity(intent);
        // Called right after startActivity so the fade-in and stable animations apply to this
        // transition.
        a.overridePendingTransition(R.anim.alpha_show_animation, R.anim.stable);
        return Unit.INSTANCE;
    }
}
