/*
 * When an animation ends, posts a StartAnimationTask carrying this listener and the stored
 * animation to the popup's anchor view, delayed by 700 ms.
 */
package unnamed;

import android.view.animation.Animation;

public final class AnimationEndListener extends AnimationListenerAdapter {
    public final Animation animation;
    public final PointPopup host;

    public AnimationEndListener(PointPopup pointPopup, Animation animation) {
        this.host = pointPopup;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.host.anchorView.postDelayed(new StartAnimationTask(this, this.animation), 700L);
    }
}
