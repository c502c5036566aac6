/*
 * A stateless one-argument function that ignores its input and always returns the empty string.
 * Callers share INSTANCE.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class EmptyStringProvider implements Function1 {
    public static final EmptyStringProvider INSTANCE = new EmptyStringProvider();

    @Override
    public final Object invoke(Object value) {
        return "";
    }
}
