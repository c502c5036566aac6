/*
 * Builds a T, bounded by ExpiryItem, from a ViewNavigator; covariant in T.
 */
package unnamed

interface ItemFactory<out T> where T : ExpiryItem {
    fun create(language: ViewNavigator): T
}
