package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

public final class CollectionFactory implements Function0 {
    @Override
    public final Object invoke() {
        // Each call returns a new, separate MutableLiveData.
        return new MutableLiveData<>();
    }
}
