package unnamed;
import kotlin.jvm.functions.Function0;

/**
 * Builds a new ValueChannel on every call, so callers never share an instance.
 */
public final class NewInstanceSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new ValueChannel<>();
    }
}
