package unnamed;

import com.norlanor.dorvalia.data.entity.chat.ChatAuthData;
import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.functions.Consumer;

/**
 * Keeps the XMPP login that chat/authdata handed out: the server host, the user's id and password, the user's own
 * address (domain, the messages' sender) and the friend's (resource, where the chat goes), both id@host.
 */
public final class ChatStatusSuccessHandler implements Consumer<ChatAuthData> {
    public final ChatActivity activity;

    public ChatStatusSuccessHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(ChatAuthData data) {
        activity.host = data.getHost();
        activity.username = data.getId();
        activity.password = data.getPassword();
        activity.domain = data.getId() + "@" + data.getHost();
        activity.resource = activity.friendIdx + "@" + data.getHost();
    }
}
