/*
 * An RxJava consumer for LoginActivity's find-ID result. With selector 0, the FindId data picks
 * the next screen: no accounts opens email sign-up, and one or more accounts go to
 * FoundAccountsRunnable on the UI thread. Other selectors ignore the value.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.user.FindId;
import com.norlanor.presenter.login.LoginActivity;
import com.norlanor.presenter.signup.email.SignUpEmailActivity;

import io.reactivex.functions.Consumer;

public final class LoginFindIdConsumer implements Consumer {
    public final Object target;
    public final int selector;

    public LoginFindIdConsumer(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object p1) {
        switch (this.selector) {
            case 0: {
                LoginActivity activity = (LoginActivity) this.target;
                BaseModelV2 response = (BaseModelV2) p1;
                // The dialog is hidden before any branch, so it also closes when the data is null
                // and nothing else happens.
                activity.hideLoadingDialog();
                FindId data = (FindId) response.getData();
                if (data != null) {
                    if (data.getUserAccounts().isEmpty()) {
                        // Email is stored as the sign-up type in the activity's registration cache
                        // before the sign-up screen starts.
                        activity.registrationCache.setSnsType(LoginType.EMAIL);
                        SignUpEmailActivity.start(activity);
                    } else {
                        activity.runOnUiThread(new FoundAccountsRunnable(1, activity, data));
                    }
                }
                return;
            }
            // Any other selector (a value handed to a ResultHandler) was another lambda merged into
            // this consumer; nothing creates it, so it waits in ConsumerAdapter3Parts.
            default: {
                return;
            }
        }
    }
}
