package unnamed;

import com.norlanor.dorvalia.data.entity.chat.ChatItemData;
import com.norlanor.dorvalia.data.entity.chat.ChatItemMetadata;
import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The chat history of a reload (ChatActivity.reloadMessages): its rows become the screen's pending items, oldest
 * first, and the newest page is shown on the main thread. A message is mine when the friend did not send it.
 */
public final class ChatResetSuccessConsumer implements Consumer<ChatItemMetadata> {
    public final ChatActivity activity;

    public ChatResetSuccessConsumer(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(ChatItemMetadata metadata) {
        activity.pendingItems.clear();
        List<ChatItemData> rows = metadata.getChatItem();
        // The server sends the newest row first.
        for (int i = rows.size() - 1; i >= 0; i--) {
            ChatItemData row = rows.get(i);
            switch (row.getType()) {
                case 1:
                    activity.pendingItems.add(new ChatItem(1, new ChatItemContent(row.getChatIdx(), row.getText(),
                            row.getTimestamp(), row.getSubject(), row.getChatIdx() != activity.friendIdx)));
                    break;
                case 2:
                    activity.pendingItems.add(new ChatItem(2, Double.NaN, null, new ChatDate(row.getText(), 0L), null, null, null));
                    break;
                case 4:
                    activity.pendingItems.add(new ChatItem(3, Double.NaN, null, null, new ChatComment(row.getText()), null, null));
                    break;
                case 7:
                    activity.pendingItems.add(new ChatItem(7, Double.NaN, null, null, null, null,
                            new ChatTopMessage(row.getTopTitle(), row.getTopContent())));
                    break;
                default:
                    break;
            }
        }
        activity.postRunnable(new ChatMessagesLoader(activity, true));
    }
}
