package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

public final class MutableLiveDataFactory implements Function0
{

    /**
     * Returns a new, unshared MutableLiveData on every call.
     */
    @Override
    public final Object invoke()
    {
        return new MutableLiveData<>();
    }
}
