/*
 * When run, starts loading a Lottie animation from a URL. Success goes to a result handler that
 * carries the given listener, and failure goes to an error handler; both are bound to the chat
 * activity.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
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

    @Override
    public final void run() {
        ChatActivity chatActivity = this.activity;
        // The stored roomId text is passed as the URL. fromUrl returns a task, so the outcome
        // arrives through the two listeners attached next rather than from this call.
        LottieTask<LottieComposition> viewTreeViewModel = LottieCompositionFactory.fromUrl(chatActivity, this.roomId);
        viewTreeViewModel.addListener(new LottieResultHandler(chatActivity, this.listener));
        viewTreeViewModel.addFailureListener(new LottieErrorHandler(chatActivity));
    }
}
