/*
 * Notifies the host once when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class OneShotAnimatorListener extends AnimatorListenerAdapter {
   public final AnimationHost host;

   public OneShotAnimatorListener(AnimationHost host) {
      this.host = host;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.host.onAnimationFinished();
      // Removing itself stops later runs of the same animator from notifying the host again.
      animator.removeListener(this);
   }
}
