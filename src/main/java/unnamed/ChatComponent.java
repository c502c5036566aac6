package unnamed;

import com.norlanor.presenter.chat.ChatActivity;

/** What the chat screen's base asks of its activity component (ActivityComponent implements it). */
public interface ChatComponent {
    void injectChatActivity(ChatActivity chatActivity);
}
