/*
 * Builds an Entry from two optional entries, taking each field from the first entry and falling
 * back to the second.
 */
package unnamed

class EntryMerger : Function2<Entry<*>?, Entry<*>?, Entry<*>> {
    override fun invoke(entryItem: Entry<*>?, immutEntryItem: Entry<*>?): Entry<*> {
        // The fallback is per field: a null first entry, or a null label on it, uses the second
        // entry's label, and a null second entry then throws NullPointerException.
        val leastKey = entryItem?.label ?: immutEntryItem!!.label
        val greatestKey = entryItem?.action ?: immutEntryItem!!.action
        return Entry(leastKey, greatestKey)
    }

    companion object {
        val MERGER = EntryMerger()
    }
}
