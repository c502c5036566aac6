/*
 * Routes an Rx consumer value by kind: kind 0 shows the sign-up screen's server-error login
 * message as a toast, ignoring the value, and every other kind forwards the value to a
 * FilterPredicate target.
 */
package unnamed;

import com.DorvaLia.R;
import com.norlanor.presenter.signup.email.SignUpEmailActivity;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public ErrorToastConsumer(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        int n = this.kind;
        Object object2 = this.target;
        switch (n) {
            default: {
                ((FilterPredicate) object2).invoke(object);
                return;
            }
            case 0: {
                // For kind 0 the target must be the sign-up activity; the text comes from its
                // string resources.
                SignUpEmailActivity activity = (SignUpEmailActivity) object2;
                activity.toast(activity.getString(R.string.Fail_to_login_due_to_server_error));
                return;
            }
        }
    }
}
