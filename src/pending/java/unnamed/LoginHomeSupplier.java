/*
 * Zero-argument function chosen by kind. Kind 0 opens the web screen for "tos" from the login home
 * activity with request code 0. Any other kind creates a new inner Observer bound to the target
 * state holder and returns it.
 */
package unnamed;

import android.content.Intent;

import com.norlanor.presenter.loginhome.LoginHomeActivity;
import com.norlanor.presenter.web.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginHomeSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public LoginHomeSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseActivity activity = (LoginHomeActivity) this.target;
                int marker = LoginHomeActivity.NO_RESULT_CODE;
                Intent webOpenIntent = WebActivity.getWebOpenIntent(activity, "tos");
                // getClass works as a null check on the returned intent before it is started for a
                // result.
                webOpenIntent.getClass();
                activity.startActivityForResult(webOpenIntent, 0);
                return Unit.INSTANCE;
            default:
                return ((StateHolder) this.target).new Observer();
        }
    }
}
