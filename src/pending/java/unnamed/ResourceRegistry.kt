package unnamed

import java.util.LinkedHashMap

internal class ResourceRegistry {
    val entries = LinkedHashMap<String, CloseableViewModel>()

    /**
     * Each entry is cleared before the map is emptied, in insertion order.
     */
    fun clear() {
        for (mCloseable in entries.values) {
            mCloseable.clear()
        }
        entries.clear()
    }
}
