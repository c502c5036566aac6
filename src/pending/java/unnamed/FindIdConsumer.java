/*
 * Handles a BaseModelV2 response for SignUpEmailActivity that carries a FindId. With no data it
 * does nothing. With data but no user accounts it calls continueSignUp. Otherwise it shows one of
 * three duplicate-account dialogs, chosen by the FindId status and given the accounts and handlers
 * bound to the activity.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.user.FindId;
import com.norlanor.presenter.signup.email.SignUpEmailActivity;

import io.reactivex.functions.Consumer;

public final class FindIdConsumer implements Consumer {
    public final SignUpEmailActivity activity;

    public FindIdConsumer(SignUpEmailActivity signUpEmailActivity) {
        this.activity = signUpEmailActivity;
    }

    @Override
    public final void accept(Object obj) {
        BaseModelV2 data = (BaseModelV2) obj;
        int stability = SignUpEmailActivity.STABILITY;
        SignUpEmailActivity activity = this.activity;
        if (data.getData() == null) {
            return;
        }
        if (!((FindId) data.getData()).getUserAccounts().isEmpty()) {
            final FindId findId = (FindId) data.getData();
            FindIdAccountHandler accountHandler = new FindIdAccountHandler(activity, findId);
            SignUpEmailHandler signUpHandler = new SignUpEmailHandler(activity);
            IndexedActivityListener activityListener = new IndexedActivityListener(activity, 1);
            // getStatus() is used as an index into FindId.Status.values(), so a value outside that
            // range throws ArrayIndexOutOfBoundsException. A status other than the three handled
            // here goes to ErrorThrower3.throwWithMessage.
            switch (FindId.Status.values()[findId.getStatus()]) {
                case DUPLICATED:
                    new DuplicateAccountSwitchDialog(activity, findId.getUserAccounts(), signUpHandler, activityListener, accountHandler).show();
                    return;
                case BEFORE_3_DAY:
                    new DuplicateAccountDialog(activity, findId.getUserAccounts(), signUpHandler, accountHandler).show();
                    return;
                case WARNING:
                    new DuplicateAccountWarningDialog(activity, findId.getUserAccounts(), signUpHandler, accountHandler).show();
                    return;
                default:
                    ErrorThrower3.throwWithMessage(FindId.Status.values()[findId.getStatus()], "Unexpected value: ");
                    return;
            }
        }
        activity.continueSignUp();
    }
}
