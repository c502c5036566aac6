package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for events: every observer gets each value set after it started observing; a new
 * observer is not handed the value that stood before.
 */
class BroadcastLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val seen = version
        super.observe(owner) { if (version > seen) observer.onChanged(it) }
    }
}
