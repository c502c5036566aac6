/*
 * Makes the owner's sheet visible as soon as the animation starts; the other animator callbacks
 * keep the adapter's empty behavior.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    public final AnimationOwner owner;

    public AnimationStartListener(AnimationOwner animationOwner) {
        super();
        this.owner = animationOwner;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.sheet.setVisible(true);
    }
}
