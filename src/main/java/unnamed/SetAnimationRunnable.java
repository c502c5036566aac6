package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

/**
 * Gives a reaction slot of the chat's ice-breaking selector its loaded animation (posted to the main thread by
 * LottieResultCallback); the slots start playing together when the last card has slid in.
 */
public final class SetAnimationRunnable implements Runnable {
    public final LottieAnimationView animationView;
    public final LottieComposition composition;

    public SetAnimationRunnable(LottieAnimationView animationView, LottieComposition composition) {
        this.animationView = animationView;
        this.composition = composition;
    }

    @Override
    public final void run() {
        animationView.setComposition(composition);
    }
}
