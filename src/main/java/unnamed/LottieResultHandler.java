/*
 * Lottie listener that, once a composition has loaded, shows the chat screen's animation view,
 * sets the composition on it and starts playback. It then attaches a ChatAnimationListener that
 * carries the stored producer callback.
 */
package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.norlanor.presenter.chat.ChatActivity;

public final class LottieResultHandler implements LottieListener {
    public final ChatActivity activity;
    public final Producer callback;

    public LottieResultHandler(ChatActivity chatActivity, Producer producer) {
        this.activity = chatActivity;
        this.callback = producer;
    }

    @Override
    public final void onResult(Object obj) {
        LottieComposition composition = (LottieComposition) obj;
        ChatActivity chatActivity = this.activity;
        // The view is shown before the composition is set.
        chatActivity.viewBinding.animationView.setVisibility(View.VISIBLE);
        chatActivity.viewBinding.animationView.setComposition(composition);
        chatActivity.viewBinding.animationView.playAnimation();
        // The listener is added after playAnimation has started, and it receives the same callback
        // passed to this handler.
        chatActivity.viewBinding.animationView.addAnimatorListener(new ChatAnimationListener(chatActivity, this.callback));
    }
}
