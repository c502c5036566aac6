/*
 * Mutable holder that pairs a key with a main-axis size, starting at null and 0.
 */
package unnamed

internal class CachedItem {
    companion object

    var key: Any? = null
    var mainAxisSize = 0

    override fun toString(): String {
        return "CachedItem(key=$key, mainAxisSize=$mainAxisSize)"
    }
}
