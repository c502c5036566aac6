package unnamed

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * An observable that delivers a value only when it was set after the last delivery.
 *
 * Note that only one observer is going to be notified of changes.
 */
open class SingleLiveEvent<T : Any> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasObservers()) Log.w(
            "SingleLiveEvent",
            "Multiple observers registered but only one will be notified of changes.",

            )
        super.observe(owner,
            object : Observer<T?> {
                override fun onChanged(state: T?) {
                    // compareAndSet lets only the first delivery after each value through.
                    // Other observers, or a repeat delivery, get nothing.
                    if (state != null && pending.compareAndSet(true, false))
                        observer.onChanged(state)
                }

            })
    }

    override fun setValue(entity: T?) {
        // Set before each value (postValue ends here on the main thread), so that value is delivered once.
        pending.set(true)
        super.setValue(entity)
    }
}
