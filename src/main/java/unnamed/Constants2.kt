/*
 * Holds a single shared integer constant, zero, in a companion object.
 */
package unnamed

internal open class Constants2 {
    companion object{
        const val ZERO = 0
    }
}
