/*
 * Each invoke call returns a new IndexedEntry built from the stored index and 0.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class IndexedEntrySupplier
        implements Function0 {
    public final int index;

    public IndexedEntrySupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return new IndexedEntry(index, 0);
    }
}
