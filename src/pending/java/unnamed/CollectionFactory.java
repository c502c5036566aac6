package unnamed;
import kotlin.jvm.functions.Function0;

public final class CollectionFactory implements Function0 {
    @Override
    public final Object invoke() {
        // Each call returns a new, separate ValueChannel.
        return new ValueChannel<>();
    }
}
