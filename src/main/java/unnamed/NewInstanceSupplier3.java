package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

/**
 * The type New instance supplier.
 */
public final class NewInstanceSupplier3 implements Function0 {

    @Override
    public final Object invoke() {

        // Each call returns a fresh MutableLiveData, never a shared one.
        Object result = new MutableLiveData<>();

        return result;

    }
}
