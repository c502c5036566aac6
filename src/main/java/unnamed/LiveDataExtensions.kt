package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single

/** Sets the value of a LiveData from any thread: at once on the main thread, else posted to it. */
operator fun <T> MutableLiveData<T>.plusAssign(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}

/** A LiveData of [combine] over the latest values of three sources, recomputed when any changes. */
fun <A, B, C, R> mediateThree(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, combine: (A?, B?, C?) -> R): LiveData<R> =
    MediatorLiveData<R>().apply {
        val update = { value = combine(a.value, b.value, c.value) }
        addSource(a) { update() }
        addSource(b) { update() }
        addSource(c) { update() }
    }

object LiveDataExtensions {
    fun <T> setData(liveData: MutableLiveData<T>, value: T) {
        liveData += value
    }

    /** Puts the outcome of [single] into [state] as Success or Failure once it ends. */
    fun <T : Any> trackLoading(single: Single<T>, state: MutableLiveData<ViewState<T>?>): Single<T> =
        single.doOnSuccess { state += ViewState.Success(it) }.doOnError { state += ViewState.Failure(it) }
}
