/*
 * Closes the chat screen whenever the observed stream emits. accept ignores the emitted value and
 * calls finish on the held activity.
 */
package unnamed;

import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.functions.Consumer;

public final class ChatLeaveHandler implements Consumer {
    public final ChatActivity activity;

    public ChatLeaveHandler(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void accept(Object message) {
        this.activity.finish();
    }
}
