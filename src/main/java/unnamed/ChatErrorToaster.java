/*
 * Rx error consumer for the chat screen: whatever Throwable arrives, it shows the same localized
 * toast saying the chat server information could not be fetched.
 */
package unnamed;

import com.DorvaLia.R;
import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.functions.Consumer;

public final class ChatErrorToaster implements Consumer {
    public final ChatActivity activity;

    public ChatErrorToaster(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void accept(Object obj) {
        ChatActivity chatActivity = this.activity;
        Throwable error = (Throwable) obj;
        chatActivity.toast(chatActivity.getString(R.string.Fail_to_get_chat_server_information));
    }
}
