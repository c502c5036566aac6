package unnamed;
import kotlin.jvm.functions.Function0;

public final class MutableLiveDataFactory implements Function0
{

    /**
     * Returns a new, unshared ValueChannel on every call.
     */
    @Override
    public final Object invoke()
    {
        return new ValueChannel<>();
    }
}
