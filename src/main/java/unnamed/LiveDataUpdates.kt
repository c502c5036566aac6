package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Sets the value to [transform] applied to the current value (null when none is set yet).
 * Like setValue, it must run on the main thread.
 */
fun <T> MutableLiveData<T>.updateValue(transform: (T?) -> T?) {
    value = transform(value)
}
