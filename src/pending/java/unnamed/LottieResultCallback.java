package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieResult;
import com.norlanor.components.chat.ChatLottieSelectView;

/**
 * The value must be a LottieResult. It may arrive off the main thread, so the view is only touched
 * from a post to the main looper.
 */
public final class LottieResultCallback implements ResultListener {

    public final LottieAnimationView animationView;

    public LottieResultCallback(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onResult(Object value) {
        LottieResult result = (LottieResult)value;
        LottieAnimationView lottieAnimationView = this.animationView;
        int defaultValue = ChatLottieSelectView.defaultValue;
        // Apply the loaded result on the main thread
        new Handler(Looper.getMainLooper()).post(new SetAnimationRunnable(lottieAnimationView, result));
    }

}
