/*
 * When invoked, it first prepares the owner's filter host, then resolves fonts from the current
 * filter value and the owner's font request.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class LazyFlowCollector implements Function0 {
    public final FontRequestOwner owner;

    public LazyFlowCollector(FontRequestOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        FontRequestOwner owner = this.owner;
        // prepare is called before filterValue is read. Keep that order.
        owner.filterHost.prepare();
        // The cast fails unless filterValue holds a CompositeFilter.
        return AndroidFontResolver.resolveFonts((CompositeFilter) owner.filterHost.filterValue.getValue(), owner.fontRequest);
    }
}
