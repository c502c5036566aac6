package unnamed;

import android.animation.Animator;
import android.os.CountDownTimer;

import com.mitetix.nstation.ui.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

/** ActivityActionRunnable's type 1: pauses the NStation web view's progress animation and cancels its timer (WebViewActivity is not built yet). */
final class ActivityActionRunnableParts {
    static void run(Object activity) {
        switch (1) {
            default:
                WebViewActivity webviewActivity = (WebViewActivity) activity;
                int defaultValue = WebViewActivity.DEFAULT_VALUE;
                Animator animator = webviewActivity.progressAnimator;
                // The timer is cancelled only when the animator exists. A null animator goes to
                // throwUninitialized instead.
                if (animator != null) {
                    animator.pause();
                    CountDownTimer countDownTimer = webviewActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("progressAnimator");
        }
    }
}
