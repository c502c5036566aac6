/*
 * Moves chat items from the activity's pendingItems into its displayed messages, at most 20 per
 * run, walking backwards from the cursor retryCount, then submits a copy to the adapter. A reload
 * first points the cursor at the last pending item and clears the list. Once the cursor passes
 * index 0, loading is set to true.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.chat.ChatActivity;

public final class ChatMessagesLoader implements Runnable {
    public final ChatActivity activity;
    public final boolean reload;

    public ChatMessagesLoader(ChatActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public final void run() {
        ChatActivity activity = this.activity;
        int size = activity.pendingItems.size();
        if(reload){
            activity.retryCount = size - 1;
            activity.messages.clear();
            activity.scrollToTop();
        }
        // With 45 pending items and a reload, the first run adds indices 44 down to 25 and leaves
        // retryCount at 24; the third run adds 4 to 0, reaches -1 and stops.
        for(int i = activity.retryCount; i >= activity.retryCount - 19; --i){
            if (i < 0) {
                activity.loading = true;
                break;
            }
            activity.messages.add((ChatItem) activity.pendingItems.get(i));
        }

        if(!activity.messages.isEmpty()){
            ChatItem item = (ChatItem) activity.messages.get(0);
            if (item != null && item.getType() == 1) {
                ChatItemContent chatMessage = item.getChatMessage();
                if(chatMessage != null){
                    // timestamp is scaled by 1000 and truncated to a long; for example, 1.5 becomes
                    // 1500.
                    activity.lastMessageTime = (long)(chatMessage.getTimestamp() * 1000.0);
                }
            }
        }
        activity.retryCount -= 20;
        if(activity.retryCount < 0) {
            activity.loading = true;
        }
        activity.initialLoad = false;
        activity.adapter.submitList(ChatActivity.copyChatList(activity.messages));
        if(activity.listReset){
            activity.viewBinding.bottomLayout.setVisibility(View.VISIBLE);
            activity.viewBinding.bottomButton.setOnClickListener(new ViewClickRouter(activity, 0));
        }
    }
}
