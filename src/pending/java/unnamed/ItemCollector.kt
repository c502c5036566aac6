/*
 * Collects scope items into the shared list after clearing each item's scope binding. Any
 * attempted replacement throws IllegalStateException, naming the scope and both items.
 */
package unnamed

internal class ItemCollector(private val items: ArrayList<ClassId>, private val scope: ItemScope) : BaseBarcodeWriter() {
    override fun addItem(item: ScopeItem) {
        item.bindToScope(null)
        items += item
    }

    override fun replaceItem(item: ScopeItem, other: ScopeItem) {
        error("Conflict in scope of ${scope.name}: $item vs $other")
    }
}
