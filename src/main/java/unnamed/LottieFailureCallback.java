package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.components.chat.ChatLottieSelectView;

/**
 * A reaction candidate of the ice-breaking selector failed to load: the failure is recorded and the selector is
 * hidden, so no empty slot is offered.
 */
public final class LottieFailureCallback implements LottieListener<Throwable> {
    public final ChatLottieSelectView selectView;

    public LottieFailureCallback(ChatLottieSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public final void onResult(Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(error);
        selectView.setVisibility(View.GONE);
    }
}
