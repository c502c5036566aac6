package unnamed;

import com.DorvaLia.R;
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import com.norlanor.presenter.chat.ChatActivity;
import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;

import io.reactivex.functions.Consumer;

/**
 * kind selects the action, and payload must match its type or the cast fails.
 */
public final class SwitchConsumer implements Consumer {
    public final int kind;
    public final Object payload;

    public SwitchConsumer(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            // Shows the chat history failure toast only when hasMore is false.
            case 0: {
                ChatActivity activity = (ChatActivity) payload;
                if (!activity.hasMore) {
                    activity.toast(activity.getString(R.string.Fail_to_get_chat_history));
                }
                return;
            }
            // Hands the emitted value straight to the callback.
            case 1: {
                ResultCallback callback = (ResultCallback) payload;
                int stableFlags = PhoneNumberVerificationReceivingActivity.stableFlags;
                callback.invoke(o);
                return;
            }
            // Any kind other than 0 and 1 passes the value to the encourage dialog invoker.
            default: {
                EncourageDialogInvoker encourageDialogInvoker = (EncourageDialogInvoker) payload;
                int stableFlags = ProfileActivity.stableFlags;
                encourageDialogInvoker.invoke(o);
                return;
            }
        }
    }
}
