package unnamed;
import kotlin.jvm.functions.Function0;

public final class DefaultInstanceFactory implements Function0 {
    @Override
    public final Object invoke() {
        // Each call returns a new ValueChannel, so instances are never shared between calls.
        return new ValueChannel<>();
    }
}
