/*
 * A Runnable whose kind decides both the target's type and the action. Kind 0 shows a
 * LiveUserViewHolder's overlay. Any other kind starts a new countdown timer on a WebViewActivity
 * and resumes its progress animator.
 */
package unnamed;

import android.animation.Animator;

import com.mitetix.nstation.ui.activity.WebViewActivity;

public final class AnimationStarter implements Runnable {
    public final int kind;
    public final Object target;

    public AnimationStarter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0: {
                ((LiveUserViewHolder)target).binding.overlay.setVisibility(0);
                return;
            }
            default: {
                WebViewActivity activity = (WebViewActivity)target;
                long duration = activity.n;
                // The new PlayCountDownTimer is started and stored back on the activity before the
                // animator resumes.
                activity.k = new PlayCountDownTimer(duration, activity).start();
                Animator animator = activity.progressAnimator;
                animator.resume();
                return;
            }
        }
    }
}
