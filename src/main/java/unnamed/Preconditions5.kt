/*
 * Both functions always throw, an IllegalArgumentException or an IllegalStateException, with the
 * given message.
 */
package unnamed

object Preconditions5 {
    @JvmStatic
    fun requireArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun requireState(message: String) {
        throw IllegalStateException(message)
    }
}
