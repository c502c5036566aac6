/*
 * Always returns null when invoked. Reading EntryDefaults.DEFAULT first may trigger the
 * initialization of that class.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
    @Override
    public final Object invoke() {
        DefaultEntry value = EntryDefaults.DEFAULT;
        return null;
    }
}
