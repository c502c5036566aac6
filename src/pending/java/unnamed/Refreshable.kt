/*
 * A Feature element that can be told to refresh itself.
 */
package unnamed

interface Refreshable : Feature.Element {
    fun refresh()
}
