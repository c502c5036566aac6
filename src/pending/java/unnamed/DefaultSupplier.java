package unnamed;
import androidx.lifecycle.MutableLiveData;

public final class DefaultSupplier implements NoArgFunction {

    /**
     * Each call returns a new MutableLiveData, never a shared one.
     */
    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
