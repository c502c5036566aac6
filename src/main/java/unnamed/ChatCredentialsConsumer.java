/*
 * Copies chat login data delivered through an RxJava Consumer into fields of a chat screen, then
 * derives two address strings from those fields.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.chat.ChatAuthData;
import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.functions.Consumer;

public final class ChatCredentialsConsumer implements Consumer {

    public final ChatActivity activity;

    public ChatCredentialsConsumer(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void accept(Object obj) {
        ChatAuthData it = (ChatAuthData) obj;
        ChatActivity chatActivity = this.activity;
        chatActivity.username = it.getId();
        chatActivity.password = it.getPassword();
        chatActivity.host = it.getHost();
        // Both addresses join a name and the host with "@". For id "u1" and host "h", domain
        // becomes "u1@h". This line reads the username set just above, so the assignments must
        // stay in this order.
        chatActivity.domain = chatActivity.username + "@" + chatActivity.host;
        chatActivity.resource = chatActivity.friendIdx + "@" + chatActivity.host;
    }
}
