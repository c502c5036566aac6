/*
 * When invoked, reads the tracker's current page at that moment and passes it to the callback, so
 * each call reports the page at call time, not at construction.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultForwarder implements Function0 {
    public final Function1 callback;
    public final PageTracker pageTracker;

    public ResultForwarder(Function1 function1, PageTracker pageTracker) {
        this.callback = function1;
        this.pageTracker = pageTracker;
    }

    @Override
    public final Object invoke() {
        Integer num = this.pageTracker.getCurrentPage();
        this.callback.invoke(num);
        return Unit.INSTANCE;
    }
}
