/*
 * Kotlin function that prints a Throwable's stack trace and returns Unit; other argument types
 * fail the cast.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorPrinter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Throwable) obj).printStackTrace();
        return Unit.INSTANCE;
    }
}
