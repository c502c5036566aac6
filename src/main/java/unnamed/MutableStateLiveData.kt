package unnamed

import androidx.lifecycle.MutableLiveData

/** The view models' name for a LiveData holding the latest state. */
typealias MutableStateLiveData<T> = MutableLiveData<T>
