package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * The value must be a LottieComposition. It may arrive off the main thread, so the view is only touched
 * from a post to the main looper.
 */
public final class LottieResultCallback implements LottieListener {

    public final LottieAnimationView animationView;

    public LottieResultCallback(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onResult(Object value) {
        LottieComposition result = (LottieComposition)value;
        LottieAnimationView lottieAnimationView = this.animationView;
        // Apply the loaded result on the main thread
        new Handler(Looper.getMainLooper()).post(new SetAnimationRunnable(lottieAnimationView, result));
    }

}
