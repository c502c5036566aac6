package unnamed;

import android.view.animation.Animation;

/** Starts the popup's next animation on its anchor view (AnimationEndListener posts it). */
public final class StartAnimationTask implements Runnable {
    public final AnimationEndListener listener;
    public final Animation animation;

    public StartAnimationTask(AnimationEndListener listener, Animation animation) {
        this.listener = listener;
        this.animation = animation;
    }

    @Override
    public final void run() {
        this.listener.host.anchorView.startAnimation(this.animation);
    }
}
