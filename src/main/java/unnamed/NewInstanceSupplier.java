package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

/**
 * Builds a new MutableLiveData on every call, so callers never share an instance.
 */
public final class NewInstanceSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
