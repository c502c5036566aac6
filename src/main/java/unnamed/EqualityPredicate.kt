package unnamed

/**
 * Predicate that returns true if the applied value equals the given [value].
 */
class EqualityPredicate<T>(val value: T?) : Function1<T?, Boolean> {
    /**
     * Uses ==, so a null value matches only a null receiver.
     */
    override operator fun invoke(receiver: T?): Boolean = receiver == value
}
