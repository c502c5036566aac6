package unnamed

/** A LiveData of one-time events: each posted event reaches the observer once. */
class MutableEventLiveData<T : Any> : SingleLiveEvent<T>()

fun <T : Any> MutableEventLiveData<T>.postEvent(event: T) = postValue(event)
