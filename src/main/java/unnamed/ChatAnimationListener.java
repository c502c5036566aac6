package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norlanor.presenter.chat.ChatActivity;

/**
 * Ends a full-screen reaction animation on the chat screen (added by LottieResultHandler): when it has played, the
 * animation view is hidden again and the caller's follow-up, if any, runs.
 */
public final class ChatAnimationListener extends AnimatorListenerAdapter {
    public final ChatActivity activity;
    public final Producer callback;

    public ChatAnimationListener(ChatActivity activity, Producer callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.viewBinding.animationView.setVisibility(View.GONE);
        if (callback != null) {
            callback.call();
        }
    }
}
