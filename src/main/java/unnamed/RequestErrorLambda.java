/*
 * Kotlin two-argument callback that turns a failed request into a presenter call. It unboxes the
 * first argument as an int status and casts the second to Exception, then hands both to
 * SologramFeedPresenter.handleFailure with a RetryAction built from the stored presenter and
 * request code.
 */
package unnamed;

import com.norlanor.presenter.sologram.main.SologramFeedPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequestErrorLambda implements Function2<Object, Object, Unit> {

    public final SologramFeedPresenter presenter;
    public final Integer requestCode;

    public RequestErrorLambda(final SologramFeedPresenter presenter, final Integer requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    @Override
    public final Unit invoke(final Object o, final Object o2) {
        final int status = (Integer) o;
        final Exception ex = (Exception) o2;
        final SologramFeedPresenter presenter = this.presenter;
        final Integer requestCode = this.requestCode;
        // A fresh RetryAction is made on each failure, capturing the same presenter and
        // requestCode, so a retry always targets the request this lambda was created for.
        presenter.handleFailure(status, ex, new RetryAction(presenter, requestCode));
        return Unit.INSTANCE;
    }
}
