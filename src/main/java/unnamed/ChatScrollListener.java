package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.presenter.chat.ChatActivity;

/**
 * Pages older messages in: once the oldest shown message (the list is reversed, so the last position) comes into
 * view, the next 20 of the loaded history are shown, until ChatMessagesLoader marks the history as fully shown.
 */
public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final ChatActivity activity;

    public ChatScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null || activity.loading || activity.initialLoad) return;
        if (layoutManager.findLastVisibleItemPosition() >= activity.messages.size() - 1) {
            new ChatMessagesLoader(activity, false).run();
        }
    }
}
