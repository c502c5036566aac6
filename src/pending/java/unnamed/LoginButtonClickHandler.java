/*
 * Maps the kind a login button was built with to a LoginType. It then passes that type, together
 * with the holder's clickable state, to the holder's onClick callback. The invoke argument is
 * ignored.
 */
package unnamed;

import com.norlanor.presenter.loginhome.LoginButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginButtonClickHandler implements Function1 {
    public final LoginButton.Kind loginType;
    public final LoginButtonViewHolder viewModel;

    public LoginButtonClickHandler(LoginButton.Kind buttonType, LoginButtonViewHolder loginButtonViewHolder) {
        this.loginType = buttonType;
        this.viewModel = loginButtonViewHolder;
    }

    @Override
    public final Object invoke(Object value) {
        LoginType loginType;
        // Each provider kind and its _A variant map to the same LoginType; for example, KAKAO_A
        // becomes KAKAO. RE_LOGIN becomes RELOGIN.
        switch (this.loginType) {
            case KAKAO:
            case KAKAO_A:
                loginType = LoginType.KAKAO;
                break;
            case FACEBOOK:
            case FACEBOOK_A:
                loginType = LoginType.FACEBOOK;
                break;
            case PHONE:
            case PHONE_A:
                loginType = LoginType.PHONE;
                break;
            case EMAIL:
            case EMAIL_A:
                loginType = LoginType.EMAIL;
                break;
            case RE_LOGIN:
                loginType = LoginType.RELOGIN;
                break;
            default:
                // Any other kind calls Assertions2.fail and returns null without calling onClick.
                Assertions2.fail();
                return null;
        }
        LoginButtonViewHolder loginButtonViewHolder = this.viewModel;
        loginButtonViewHolder.onClick.invoke(loginType, loginButtonViewHolder.isClickable);
        return Unit.INSTANCE;
    }
}
