package unnamed

/**
 * Either direction may return null. save runs with SaverScope as receiver.
 */
interface StateConverter<Original : Any, Saveable : Any> {
    /** Save the given [value] defined as the original type to the saveable type */
    fun SaverScope.save(value: Original): Saveable?

    /** Restore the original value from the [value] saved in the saveable form */
    fun restore(value: Saveable): Original?
}
