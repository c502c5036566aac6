package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

public final class SupplierFactory implements Function0 {
    @Override
    public final Object invoke() {
        // Returns a new MutableLiveData on each call; nothing is cached.
        return new MutableLiveData<>();
    }
}
