/*
 * Shares one ElementList instance and builds a fresh typed one on each create call.
 */
package unnamed

object EmptyStateHolder {
    val EMPTY: ElementList<Any> = ElementList(0)

    fun <E> create(): ElementList<E> = ElementList(null)
}
