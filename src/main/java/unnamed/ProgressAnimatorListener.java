package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mitetix.nstation.ui.activity.WebViewActivity;

/** The stay gauge of the NStation web view: when it is full the stay counts and the page's timer text says so. */
public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    private final WebViewActivity activity;

    public ProgressAnimatorListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.getTimerText().setText(com.DorvaLia.R.string.ns_participation_check);
    }
}
