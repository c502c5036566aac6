/*
 * Turns any error into a failure report: onFailure is called on the stored ItemState with the
 * stored LoadTarget, and Unit is returned to the Kotlin caller.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandlerConsumer implements Function1 {
    public final ItemState errorSink;
    public final LoadTarget errorTarget;

    public ErrorHandlerConsumer(ItemState itemState, LoadTarget loadTarget) {
        this.errorSink = itemState;
        this.errorTarget = loadTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        // Every error, whatever its type, reports the same errorTarget.
        this.errorSink.onFailure(this.errorTarget);
        return Unit.INSTANCE;
    }
}
