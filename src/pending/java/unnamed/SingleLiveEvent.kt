package unnamed

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData

/**
 * An observable that delivers a value only when it was set after the last delivery.
 *
 * Note that only one observer is going to be notified of changes.
 */
open class SingleLiveEvent<T : Any> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: k67, observer: ValueObserver<in T>) {
        if (observerCount > 0) Log.w(
            "SingleLiveEvent",
            "Multiple observers registered but only one will be notified of changes.",

            )
        super.observe(owner,
            object : ValueObserver<T?> {
                override fun onValueChanged(state: T?) {
                    // compareAndSet lets only the first delivery after each postValue through.
                    // Other observers, or a repeat delivery, get nothing.
                    if (state != null && pending.compareAndSet(true, false))
                        observer.onValueChanged(state)
                }

            })
    }

    override fun postValue(entity: T) {
        // The flag is set before posting, so it is already true when the value arrives.
        pending.set(true)
        super.postValue(entity)
    }
}
