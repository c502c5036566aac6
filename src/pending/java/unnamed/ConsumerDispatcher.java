/*
 * An RxJava Consumer whose action is picked by kind. Kind 0 shows a server-error toast on a
 * SignUpEmailActivity and hides its loading dialog. Kinds 1 and 2 forward the value to a
 * ResultHandler or an UpdateHandler. Any other kind forwards it to an EventHandler.
 */
package unnamed;

import com.DorvaLia.R;
import com.norlanor.presenter.signup.email.SignUpEmailActivity;

import io.reactivex.functions.Consumer;

public final class ConsumerDispatcher implements Consumer {
    public final int kind;
    public final Object target;

    /**
     * target must have the type that accept casts to for this kind, or accept throws
     * ClassCastException.
     */
    public ConsumerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            // Kind 0 ignores the emitted value.
            case 0:
                SignUpEmailActivity signUpEmailActivity = (SignUpEmailActivity) this.target;
                signUpEmailActivity.toast(signUpEmailActivity.getString(R.string.Fail_to_login_due_to_server_error));
                signUpEmailActivity.hideLoadingDialog();
                return;
            case 1:
                ((ResultHandler) this.target).invoke(value);
                return;
            case 2:
                ((UpdateHandler) this.target).invoke(value);
                return;
            default:
                ((EventHandler) this.target).invoke(value);
                return;
        }
    }
}
