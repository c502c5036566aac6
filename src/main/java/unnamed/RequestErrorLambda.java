package unnamed;

import com.norlanor.presenter.sologram.main.SologramFeedPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequestErrorLambda implements Function2<Object, Object, Unit> {

    public final SologramFeedPresenter this$0;
    public final Integer requestCode;

    public RequestErrorLambda(final SologramFeedPresenter this$0, final Integer requestCode) {
        this.this$0 = this$0;
        this.requestCode = requestCode;
    }

    @Override
    public final Unit invoke(final Object o, final Object o2) {
        final int intValue = (Integer) o;
        final Exception ex = (Exception) o2;
        final SologramFeedPresenter this$0 = this.this$0;
        final Integer requestCode = this.requestCode;
        // Forwards the code and exception together with a RetryAction bound to this presenter and
        // the captured requestCode, which may be null.
        this$0.handleFailure(intValue, ex, new RetryAction(this$0, requestCode));
        return Unit.INSTANCE;
    }
}
