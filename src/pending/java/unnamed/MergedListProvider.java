/*
 * Builds one list on demand from two sources of the owning item source. Each invoke calls both
 * sources, casts each result to a Collection and returns the first's items followed by the
 * second's through CollectionUtils.plus.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class MergedListProvider implements Function0 {
    public final ItemRepository.ItemSource owner;

    public MergedListProvider(ItemRepository.ItemSource itemSource) {
        this.owner = itemSource;
    }

    @Override
    public final Object invoke() {
        ItemRepository.ItemSource owner = this.owner;
        LazyValues.Value firstSource = owner.firstSource;
        KProperty<Object>[] kPropertyArr = ItemRepository.ItemSource.PROPERTIES;
        KProperty<Object> firstProperty = kPropertyArr[9];
        Collection collection = (Collection) firstSource.invoke();
        LazyValues.Value secondSource = owner.secondSource;
        KProperty<Object> secondProperty = kPropertyArr[10];
        // This result must also be a Collection or the cast fails.
        Object second = secondSource.invoke();
        return CollectionUtils.plus(collection, (Iterable) (Collection) second);
    }
}
