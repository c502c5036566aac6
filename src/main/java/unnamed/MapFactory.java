package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

/**
 * Returns a new MutableLiveData on every call, never a shared one.
 */
public final class MapFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
