/*
 * Invoking returns the result of CountDownHelper.fromSeconds for 3 with a new inner
 * ToggleStateListener of the stored SologramMainActivity, so each call creates a fresh listener.
 */
package unnamed;

import com.norlanor.presenter.sologram.main.SologramMainActivity;
import com.norlanor.presenter.sologram.main.SologramMainActivity.ToggleStateListener;
import kotlin.jvm.functions.Function0;

public final class SologramTimerAction implements Function0 {
    public final SologramMainActivity activity;

    public SologramTimerAction(SologramMainActivity sologramMainActivity) {
        this.activity = sologramMainActivity;
    }

    @Override
    public final Object invoke() {
        return CountDownHelper.fromSeconds(3L, activity.new ToggleStateListener());
    }
}
