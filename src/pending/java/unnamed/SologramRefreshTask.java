/*
 * Defers a presenter refresh: the four values are captured at construction and handed over only
 * when invoke runs, which then returns Unit.
 */
package unnamed;

import com.norlanor.presenter.sologram.main.SologramMainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the activity's presenter to refresh with the two captured numbers and two texts, passed in
 * constructor order.
 */
public final class SologramRefreshTask implements Function0 {
    public final SologramMainActivity activity;
    public final int firstNumber;
    public final int secondNumber;
    public final String firstText;
    public final String secondText;

    public SologramRefreshTask(SologramMainActivity activity, int firstNumber, int secondNumber, String firstText, String secondText) {
        this.activity = activity;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Each call repeats the same refresh with the same captured values, and nothing is cleared
     * after a run.
     */
    @Override
    public final Object invoke() {
        int i = SologramMainActivity.DEFAULT_CODE;
        // getPresenter is called on each invoke, not at construction, so whatever presenter the
        // activity holds at that moment gets the call.
        this.activity.getPresenter().refresh(this.firstNumber, this.secondNumber, this.firstText, this.secondText);
        return Unit.INSTANCE;
    }
}
