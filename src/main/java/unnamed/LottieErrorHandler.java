package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.chat.ChatActivity;

/**
 * A reaction animation of the chat screen failed to load (ChatLoadRunnable): the failure is recorded and the
 * animation view stays hidden.
 */
public final class LottieErrorHandler implements LottieListener<Throwable> {
    public final ChatActivity activity;

    public LottieErrorHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(error);
        activity.viewBinding.animationView.setVisibility(View.GONE);
    }
}
