/*
 * Supplier that lists names for the registry's class-literal keys: it keeps keys whose class id
 * lies in the root package and that are not in ClassFilters.EXCLUDED, then maps each kept key to
 * its name in iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.functions.Function0;

public final class ConversationIdsSupplier implements Function0 {
    public final ClassRegistry connectionManager;

    public ConversationIdsSupplier(ClassRegistry connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public final Object invoke() {
        ClassRegistry registry = this.connectionManager;
        Collection keySet = registry.index.entries.keySet();

        ArrayList filtered = new ArrayList();
        for (Object element : keySet) {
            ClassLiteralValue it = (ClassLiteralValue) element;
            if (it.classId.getPackage().isRoot() && !ClassFilters.EXCLUDED.contains(it)) {
                filtered.add(element);
            }
        }

        // The capacity comes from sizeOrDefault on the filtered list, with 10 as its default
        // argument.
        ArrayList result = new ArrayList(CollectionUtil.sizeOrDefault(filtered, 10));
        for (Object item : filtered) {
            ClassLiteralValue it2 = (ClassLiteralValue) item;
            result.add(it2.toName());
        }
        return result;
    }
}
