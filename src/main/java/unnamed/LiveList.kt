package unnamed

import androidx.lifecycle.MutableLiveData

/** A LiveData holding a list, empty at the start. */
class LiveList<T> : MutableLiveData<List<T>>(emptyList())
