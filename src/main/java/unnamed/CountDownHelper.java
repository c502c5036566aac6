/*
 * Runs an Android CountDownTimer that ticks every second for millisInFuture and forwards ticks and
 * the finish to a Callback. start always cancels the previous timer first, so this helper drives
 * at most one timer at a time.
 */
package unnamed;

import android.os.CountDownTimer;

public final class CountDownHelper {

    public final Callback callback;
    public CountDownTimer timer;
    public final long millisInFuture;

    public CountDownHelper(long millisInFuture, Callback callback) {
        this.millisInFuture = millisInFuture;
        this.callback = callback;
    }

    /**
     * The argument is counted in seconds despite its name: 30 becomes 30000 ms.
     */
    public static CountDownHelper fromSeconds(long millisInFuture, Callback callback) {
        return new CountDownHelper(millisInFuture * 1000L, callback);
    }

    /**
     * With callback true, onFinish fires even when no timer was running.
     */
    public final void cancel(boolean callback) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (callback) {
            this.callback.onFinish();
        }
    }

    public final void start() {
        // Cancels any running timer without firing onFinish, so a restart does not report a false
        // finish.
        cancel(false);
        // A zero or negative duration finishes at once through onFinish, with no ticks.
        if (millisInFuture <= 0) {
            cancel(true);
            return;
        }
        // The tick interval is 1000 ms, and the reference is kept so that cancel can stop this
        // timer later.
        timer = new CountDownTimer(millisInFuture, 1000L) {
            @Override
            public final void onFinish() {
                callback.onFinish();
            }

            @Override
            public final void onTick(long millisUntilFinished) {
                callback.onTick(millisUntilFinished);
            }
        }.start();
    }

    public interface Callback {

        void onFinish();

        void onTick(long millisUntilFinished);

    }

}
