/*
 * Builds a fresh list of item view models, one for each entry of the source's data, each sharing
 * the same repository.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class ItemsProvider implements Function0 {
    public final ItemRepository.ItemSource source;

    public final ItemRepository repository;

    public ItemsProvider(ItemRepository.ItemSource source, ItemRepository repository) {
        this.source = source;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        Iterable items = this.source.getData().getEntries();
        // The list is presized to the entry count when it is known, and to 10 otherwise.
        ArrayList list = new ArrayList(IterableUtils.collectionSizeOrDefault(items, 10));
        for (ItemData2 item : (Iterable<ItemData2>) items) {
            Object companion = ItemViewModel2.Companion;
            // A null entry throws NullPointerException here, before a view model is created.
            item.getClass();
            list.add(new ItemViewModel2(repository, item));
        }
        return list;
    }
}
