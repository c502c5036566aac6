/*
 * Throws the named exception; only failIllegalState returns Nothing, so the compiler treats its
 * calls as ending the flow.
 */
package unnamed

object Errors {
    fun illegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    fun illegalState(message: String) {
        throw IllegalStateException(message)
    }

    fun failIllegalState(message: String): Nothing {
        throw IllegalStateException(message)
    }
}
