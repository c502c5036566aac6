/*
 * Callback contract through which a holder reports its newly selected index.
 */
package unnamed

interface IndexListener {
    fun onIndexChanged(selection: Int)
}
