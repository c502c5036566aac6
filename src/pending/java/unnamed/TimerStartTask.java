/*
 * Runnable that stops the activity's current Timer, then shows its timer view and starts a
 * countdown over durationMs together with the progress animator.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.mitetix.nstation.ui.activity.WebViewActivity;

import java.util.Timer;
import kotlin.jvm.internal.Intrinsics;

public final class TimerStartTask implements Runnable {

    public final WebViewActivity activity;

    public TimerStartTask(WebViewActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public final void run() {

        WebViewActivity hostActivity = this.activity;
        Timer initialTimer = hostActivity.timer;
        // The old timer is cancelled before the checks below, so it stays cancelled even if one of
        // them throws.
        initialTimer.cancel();

        int timeout = WebViewActivity.DEFAULT_VALUE;
        View outerView = hostActivity.timerView;

        // timerView and progressAnimator follow the Kotlin lateinit pattern: an unset one throws
        // UninitializedPropertyAccessException naming the field.
        if (outerView == null) {
            String variable = "timerView";
            Intrinsics.throwUninitializedPropertyAccessException(variable);
            throw null;
        }
        else {
            int visible = View.VISIBLE;
            outerView.setVisibility(visible);

            long remainTime = hostActivity.durationMs;
            // The countdown is started and stored in countDownTimer before the animator check, so
            // it runs even if progressAnimator is unset.
            hostActivity.countDownTimer = new AdCountDownTimer(remainTime, hostActivity).start();

            ObjectAnimator objAnim = hostActivity.progressAnimator;
            if (objAnim == null) {
                String variable = "progressAnimator";
                Intrinsics.throwUninitializedPropertyAccessException(variable);
                throw null;
            }
            else {
                objAnim.start();
                return;
            }
        }
    }
}
