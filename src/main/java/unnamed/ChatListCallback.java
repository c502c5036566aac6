/*
 * Single-method callback that receives a chat list activity instance.
 */
package unnamed;

import com.norlanor.presenter.chat_list.ChatListActivity;

public interface ChatListCallback {
    void onChatListReady(ChatListActivity activity);
}
