/*
 * Builds a new MediatorData that follows the receiver. It starts with the receiver's current value
 * when one is set.
 */
package unnamed

fun <T> MediatorData<T>.asMediator(): MediatorData<T> {
    val isFirst = Flag().apply { value = true }
    val result =
        when {
            storedValue === LiveDataSource.NOT_SET -> {
                MediatorData<T>()
            }
            else -> {
                // isFirst stays true only when the source had no value. ChangeCallback receives
                // it.
                isFirst.value = false
                MediatorData<T>(currentValue())
            }
        }
    val observer = ChangeCallback(2, result, isFirst)
    result.addSource(this, LiveDataObserverAdapter(observer))
    return result
}
