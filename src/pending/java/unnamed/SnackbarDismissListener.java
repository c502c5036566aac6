package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Calls the bar's onViewShown() when its animation ends. AnimatorListenerAdapter also reports an end after a
 * cancel.
 */
public final class SnackbarDismissListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarDismissListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.onViewShown();
    }
}
