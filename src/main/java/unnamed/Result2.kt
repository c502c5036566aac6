/*
 * An outcome: a plain success, or a result carrying a message.
 */
package unnamed

sealed class Result2 {
    data object Success : Result2()

    data class Message(val message: String) : Result2()
}
