/*
 * Validity enum whose only constant is Invalid.
 */
package unnamed

enum class ValidityState {
    Invalid,
}
