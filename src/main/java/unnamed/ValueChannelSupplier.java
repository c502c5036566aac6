/*
 * Factory function that returns a new, empty MutableLiveData on every invoke.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

public final class ValueChannelSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
