/*
 * Click handler for a login button. It maps the button's kind to a LoginType and passes that type,
 * together with the model's payload, to the model's onLoginClick callback.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.loginhome.LoginButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginButtonClickListener implements Function1 {
    public final LoginButton.Kind buttonType;
    public final LoginButtonModel presenter;

    public LoginButtonClickListener(LoginButton.Kind type, LoginButtonModel model) {
        this.buttonType = type;
        this.presenter = model;
    }

    @Override
    public final Object invoke(Object obj) {
        ((View) obj).getClass();
        LoginType loginType = null;
        // Each provider has a plain kind and an _A kind that map to the same LoginType, so KAKAO_A
        // becomes LoginType.KAKAO. RE_LOGIN has a single kind.
        switch (this.buttonType) {
            case KAKAO:
            case KAKAO_A:
                loginType = LoginType.KAKAO;
                break;
            case FACEBOOK:
            case FACEBOOK_A:
                loginType = LoginType.FACEBOOK;
                break;
            case EMAIL:
            case EMAIL_A:
                loginType = LoginType.EMAIL;
                break;
            case PHONE:
            case PHONE_A:
                loginType = LoginType.PHONE;
                break;
            case RE_LOGIN:
                loginType = LoginType.RELOGIN;
                break;
            default:
                // Any kind not listed goes to UnsafeCasts.unreachable, and null is returned if
                // that call returns.
                UnsafeCasts.unreachable();
                return null;
        }
        // The payload is read from the model at click time, so its current value is the one passed
        // on.
        LoginButtonModel model = this.presenter;
        model.onLoginClick.invoke(loginType, model.payload);
        // Unit is the Kotlin function result, since the click produces no value.
        return Unit.INSTANCE;
    }
}
