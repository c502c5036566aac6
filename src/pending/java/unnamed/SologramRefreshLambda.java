package unnamed;

import com.norlanor.presenter.sologram.main.SologramMainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda implementation for sologram refresh callback
 */
public final class SologramRefreshLambda implements Function0 {
    public final SologramMainActivity activity;
    public final Integer value;

    /**
     * Constructor for SologramRefreshLambda
     * @param activity The SologramMainActivity instance
     * @param value The integer value parameter
     */
    public SologramRefreshLambda(SologramMainActivity activity, Integer value) {
        this.activity = activity;
        this.value = value;
    }

    /**
     * Passes the value to the activity's presenter
     * @return Unit.INSTANCE
     */
    @Override
    public final Object invoke() {
        int defaultCode = SologramMainActivity.DEFAULT_CODE;

        // value is an Integer and is forwarded as-is with no null check, so a null reaches the
        // presenter unchanged.
        activity.getPresenter().refresh(value);

        return Unit.INSTANCE;
    }
}
