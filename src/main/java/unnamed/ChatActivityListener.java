/*
 * Playback callbacks for the chat screen: a start scrolls the activity to the top, and a stop does
 * nothing.
 */
package unnamed;

import com.norlanor.presenter.chat.ChatActivity;

public final class ChatActivityListener implements PlaybackCallbacks {
    public final ChatActivity activity;

    public ChatActivityListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onStart() {
        this.activity.scrollToTop();
    }

    @Override
    public final void onStop() {
    }
}
