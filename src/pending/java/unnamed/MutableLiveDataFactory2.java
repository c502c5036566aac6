package unnamed;
import kotlin.jvm.functions.Function0;

/**
 * Returns a new, empty ValueChannel on every call.
 */
public final class MutableLiveDataFactory2 implements Function0 {

    @Override
    public final Object invoke() {
        return new ValueChannel<>();
    }
}
