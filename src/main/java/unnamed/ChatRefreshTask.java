package unnamed;

import androidx.recyclerview.widget.ListAdapter;

import com.norlanor.presenter.chat.ChatActivity;

import java.util.ArrayList;

public final class ChatRefreshTask implements Runnable {
    public final ChatActivity activity;

    public ChatRefreshTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatActivity activity = this.activity;
        ListAdapter adapter = activity.adapter;
        ArrayList list = ChatActivity.copyChatList(activity.messages);
        ChatActivityTask callback = new ChatActivityTask(activity, 0);
        // The message list from copyChatList is handed to the adapter. ChatActivityTask (scroll to the newest) runs
        // after the adapter commits that list.
        adapter.submitList(list, callback);
    }
}
