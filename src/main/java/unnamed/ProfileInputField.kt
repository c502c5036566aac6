/*
 * Immutable holder pairing any value with an isAutoNext flag; equality compares both.
 */
package unnamed

data class ProfileInputField<T>(
    val value: T,
    val isAutoNext: Boolean
)
