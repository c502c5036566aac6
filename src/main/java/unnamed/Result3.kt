package unnamed

/**
 * An outcome is either the Success singleton or a Message carrying text.
 */
sealed interface Result3 {
    data object Success : Result3
    data class Message(val message: String) : Result3
}
