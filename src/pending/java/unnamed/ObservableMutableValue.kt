package unnamed

/**
 * Assigning value overwrites unconditionally; read-modify-write callers should loop on
 * compareAndSet so a concurrent change is not lost.
 */
interface ObservableMutableValue<T> : ValueHolder<T>, ObservableValue {

    /**
     * The current value.
     *
     * This property can be accessed, in order to read the current value and also to set the
     * current value of this observable.
     */
    override var value: T

    /**
     * Sets [newValue] if the current value of this observable is [expectedValue].
     *
     * @param expectedValue expected current value of this observable.
     * @param newValue new value to set.
     * @return `true` if [newValue] was set as a result of this operation.
     */
    fun compareAndSet(expectedValue: T, newValue: T): Boolean
}
