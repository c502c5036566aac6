package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Sets the value to [transform] applied to the current value (null when none is set yet).
 * Like setValue, it must run on the main thread.
 */
fun <T> MutableLiveData<T>.updateValue(transform: (T?) -> T?) {
    value = transform(value)
}

/** Sets the value to [transform] applied to the current value; nothing happens while no value is set. */
fun <T> MutableLiveData<T>.update(transform: (T) -> T) {
    value?.let { value = transform(it) }
}

/** Posts [event] as the value; on an event LiveData (SingleLiveEvent, which arms on a post) it reaches the observer once. */
fun <T> MutableLiveData<T>.event(event: T) {
    postValue(event)
}
