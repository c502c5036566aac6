package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

public final class DefaultInstanceFactory implements Function0 {
    @Override
    public final Object invoke() {
        // Each call returns a new MutableLiveData, so instances are never shared between calls.
        return new MutableLiveData<>();
    }
}
