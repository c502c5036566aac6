/*
 * Helpers that each throw one standard exception with the given message; only
 * throwIllegalStateNothing declares Nothing as its return type.
 */
@file:JvmName("ThrowsKt")

package unnamed

fun throwIllegalArgument(s: String) {
    throw IllegalArgumentException(s)
}

fun throwIllegalState(s: String) {
    throw IllegalStateException(s)
}

fun throwIllegalStateNothing(s: String): Nothing {
    throw IllegalStateException(s)
}

fun throwIndexOutOfBounds(s: String) {
    throw IndexOutOfBoundsException(s)
}

fun throwUnsupported(s: String) {
    throw UnsupportedOperationException(s)
}
