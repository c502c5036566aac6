package unnamed;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0 {

    /**
     * Each call returns a new MutableLiveData, never a shared one.
     */
    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
