package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

public final class NewInstanceSupplier2 implements Function0 {
    @Override
    public final Object invoke() {
        // Each call returns a fresh MutableLiveData, so no channel is shared between callers.
        return new MutableLiveData<>();
    }
}
