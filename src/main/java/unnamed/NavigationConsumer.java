/*
 * Rx consumer whose type picks both how target is cast and how the event is handled. Type 0 closes
 * a chat screen with result code 1 when a leave message arrives. Type 1 handles a find-ID response
 * on the login screen by choosing a dialog from the returned accounts and status. Any other type
 * passes the event to target as a Kotlin Function1. Target and event must match the chosen type,
 * or the casts throw ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.chat.ChatLeaveMessage;
import com.norlanor.dorvalia.data.entity.user.FindId;
import com.norlanor.presenter.chat.ChatActivity;
import com.norlanor.presenter.login.LoginActivity;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class NavigationConsumer implements Consumer {
    public final int type;
    public final Object target;

    public NavigationConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                Activity chatActivity = (ChatActivity) this.target;
                ChatLeaveMessage message = (ChatLeaveMessage) obj;
                // Result code 1 is set before finish so that the calling screen receives it.
                chatActivity.setResult(1);
                chatActivity.finish();
                return;
            }
            case 1: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                BaseModelV2 baseModelV2 = (BaseModelV2) obj;
                // The loading dialog is hidden first, so it closes even when the response holds no
                // data and no dialog follows.
                loginActivity.hideLoadingDialog();
                FindId findId = (FindId) baseModelV2.getData();
                if (findId != null) {
                    String userKey = findId.getUserKey();
                    // An empty account list skips the status dialogs: the not-found dialog is
                    // shown instead, with a listener that holds the user key.
                    if (findId.getUserAccounts().isEmpty()) {
                        new AccountNotFoundDialog(loginActivity, new AccountNotFoundListener(loginActivity, userKey)).show();
                    } else {
                        FindIdFeedbackMailListener findIdListener = new FindIdFeedbackMailListener(loginActivity, findId);
                        NoAccountClickListener continueClickListener = new NoAccountClickListener(loginActivity, 1);
                        ClickDispatcher6 switchAccountClickListener = new ClickDispatcher6(loginActivity, 1);
                        // getStatus is used as an index into the Status entries list, so status 0
                        // selects the first constant; an index outside the list makes get throw.
                        switch ((FindId.Status) FindId.Status.getEntries().get(findId.getStatus())) {
                            case DUPLICATED:
                                new DuplicateAccountSwitchDialog(loginActivity, findId.getUserAccounts(), continueClickListener, switchAccountClickListener, findIdListener).show();
                                break;
                            case BEFORE_3_DAY:
                                new DuplicateAccountDialog(loginActivity, findId.getUserAccounts(), continueClickListener, findIdListener).show();
                                break;
                            case WARNING:
                                new DuplicateAccountWarningDialog(loginActivity, findId.getUserAccounts(), continueClickListener, findIdListener).show();
                                break;
                            default:
                                // Any status other than the three handled above goes to
                                // ErrorThrower3.throwWithMessage with the prefix "Unexpected
                                // value: ".
                                ErrorThrower3.throwWithMessage(FindId.Status.getEntries().get(findId.getStatus()), "Unexpected value: ");
                                break;
                        }
                    }
                }
                return;
            }
            default: {
                ((Function1) this.target).invoke(obj);
                return;
            }
        }
    }
}
