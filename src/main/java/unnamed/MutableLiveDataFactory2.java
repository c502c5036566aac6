package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

/**
 * Returns a new, empty MutableLiveData on every call.
 */
public final class MutableLiveDataFactory2 implements Function0 {

    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
