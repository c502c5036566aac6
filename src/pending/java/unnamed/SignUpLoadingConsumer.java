/*
 * RxJava Consumer whose behaviour depends on kind. Kind 0 shows the sign-up activity's loading
 * dialog when it receives a Disposable, without using that item. Other kinds pass the item to an
 * EventAction.
 */
package unnamed;

import com.norlanor.presenter.signup.email.SignUpEmailActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SignUpLoadingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object it) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                SignUpEmailActivity signUpEmailActivity = (SignUpEmailActivity) target;
                Disposable disposable = (Disposable) it;
                int stable = SignUpEmailActivity.stableFlags;
                signUpEmailActivity.showLoadingDialog();
                return;
            default:
                ((EventAction) target).invoke(it);
                return;
        }
    }

    /**
     * The argument order is target first, then kind.
     */
    public SignUpLoadingConsumer(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
}
