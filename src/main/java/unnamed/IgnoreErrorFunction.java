package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreErrorFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The error is dropped, and every input yields the same Unit.INSTANCE value.
        Throwable throwable = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
