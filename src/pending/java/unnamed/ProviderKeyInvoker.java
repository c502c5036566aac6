package unnamed;
import kotlin.jvm.functions.Function2;

/**
 * Ignores its first argument and returns the int held by the second argument's current state.
 */
public final class ProviderKeyInvoker implements Function2 {

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((MutableIntStateImpl) ((ProgressScrollState) o1).current).getIntValue();
    }
}
