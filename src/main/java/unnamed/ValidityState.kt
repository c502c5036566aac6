package unnamed

/**
 * The enum has only one constant, so every value of this type is Invalid.
 */
internal enum class ValidityState {
    Invalid,
}
