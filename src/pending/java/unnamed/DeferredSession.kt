/*
 * ItemStore subclass whose item check and current-value read each end by throwing
 * NullPointerException.
 */
package unnamed

internal class DeferredSession : ItemStore() {

    override fun containsItem(q: ItemKey<*>): Boolean {
        throw NullPointerException()
    }

    override fun getCurrentValue(): Any? {
        val local: output<StoreEntry> = StoreEntries.entryLocal
        throw NullPointerException()
    }

}
