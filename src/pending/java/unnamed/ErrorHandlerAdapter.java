package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Adapts a function that takes only a {@link Throwable} into a three-argument callback.
 */
public final class ErrorHandlerAdapter implements Function3 {

    public final ErrorCallback handler;

    public ErrorHandlerAdapter(ErrorCallback callback) {
        this.handler = callback;
    }

    @Override
    public final Object invoke(Object p1,
                               Object p2,
                               Object p3) {
        // Only the first argument is used, and it must be a Throwable. The other two arguments are
        // ignored.
        handler.invoke((Throwable)p1);
        return Unit.INSTANCE;
    }
}
