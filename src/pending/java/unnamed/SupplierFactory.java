package unnamed;
import kotlin.jvm.functions.Function0;

public final class SupplierFactory implements Function0 {
    @Override
    public final Object invoke() {
        // Returns a new ValueChannel on each call; nothing is cached.
        return new ValueChannel<>();
    }
}
