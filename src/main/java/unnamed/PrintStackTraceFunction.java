/*
 * Kotlin function that takes a Throwable, prints its stack trace and returns Unit, so it can serve
 * as an error handler.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrintStackTraceFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }
}
