/*
 * A contract for something that can be shown and hidden through two calls that take no arguments.
 */
package unnamed

interface Overlay {
    fun show()
    fun hide()
}
