package unnamed;

import com.norlanor.presenter.chat.ChatActivity;

public final class ChatLoadRunnable implements Runnable {
    public final ChatActivity activity;
    public final String roomId;
    public final Producer listener;

    public ChatLoadRunnable(ChatActivity activity, String roomId, Producer listener) {
        this.activity = activity;
        this.roomId = roomId;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatActivity chatActivity = this.activity;
        // Registers a handler carrying the listener first, then an error handler, both bound to
        // the same activity and room.
        wm7<ChatSnapshot> viewTreeViewModel = xl7.f(chatActivity, this.roomId);
        viewTreeViewModel.b(new LottieResultHandler(chatActivity, this.listener));
        viewTreeViewModel.a(new LottieErrorHandler(chatActivity));
    }
}
