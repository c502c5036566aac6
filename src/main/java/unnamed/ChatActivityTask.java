package unnamed;

import com.norlanor.presenter.chat.ChatActivity;

/**
 * Posted 300 ms after the ice-breaking selector slides in (ChatAnimationRunnable kind 0): scrolls the chat back to
 * its newest message, which the selector has pushed up.
 */
public final class ChatActivityTask implements Runnable {
    public final ChatActivity activity;
    public final int kind;

    public ChatActivityTask(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.scrollToTop();
    }
}
