/*
 * Holds ViewModels by string key in insertion order; clear() calls clear on each stored model and
 * then empties the map.
 */
package unnamed

import java.util.LinkedHashMap
import androidx.lifecycle.ViewModel

internal class ResourceRegistry {
    val entries = LinkedHashMap<String, ViewModel>()

    fun clear() {
        for (mCloseable in entries.values) {
            mCloseable.clear()
        }
        entries.clear()
    }
}
