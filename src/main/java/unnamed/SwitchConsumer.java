package unnamed;

import com.DorvaLia.R;
import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.functions.Consumer;

/**
 * kind selects the action, and payload must match its type or the cast fails. Only kind 0 is created.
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
            // The other kinds (a result callback's hand-off, the profile's older interest-sent
            // dialog) were lambdas merged into this consumer by the shrinker; nothing in the app
            // creates them, so they wait in SwitchConsumerParts.
            default:
                return;
        }
    }
}
