/*
 * Refreshes the chat list activity whenever the observed value changes; the value must be a
 * non-null Boolean, or the cast or getClass call throws before the refresh.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.norlanor.presenter.chat_list.ChatListActivity;

public final class ChatListChangeListener implements Observer {
    public final ChatListActivity activity;

    public ChatListChangeListener(ChatListActivity chatListActivity) {
        this.activity = chatListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ((Boolean) obj).getClass();
        this.activity.refreshChatList();
    }
}
