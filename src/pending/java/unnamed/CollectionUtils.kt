/*
 * Two collection helpers: merging into an order-keeping set, and filtering list entries by
 * ItemState.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashSet

internal object CollectionUtils {
  /**
   * Returns original untouched when elements is empty, elements itself when original is null, adds
   * into original when it is already a LinkedHashSet, and otherwise copies both into a new one.
   */
  fun <T> plus(original: Collection<T>?, elements: Collection<T>): Collection<T>? {
    if (elements.isEmpty()) return original
    if (original == null) return elements
    if (original is LinkedHashSet) return original.apply { addAll(elements) }
    return LinkedHashSet(original).apply { addAll(elements) }
  }
  fun filterNotDefault(parent: ArrayList<*>): ItemList<Any?> {
    val filtered = ItemList<Any?>()
    for (node in parent) {
      // Each entry must be an ItemState or null, since anything else fails the cast;
      // ItemState.None is matched by identity.
      val state = node as ItemState?
      if (state != null && state !== ItemState.None) filtered.add(node)
    }
    return filtered
  }
}
