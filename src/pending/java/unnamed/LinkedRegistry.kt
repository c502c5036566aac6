/*
 * Keeps an insertion-ordered map from any key to nullable values.
 */
package unnamed

@PagingApi
internal class LinkedRegistry {
    val entries = LinkedHashMap<Any, Any?>()
}
