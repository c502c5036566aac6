/*
 * Holds app-wide LiveData stores, each built by its factory through the standard lazy delegate.
 * The store is created on the first read of value and reused after that. MutableStore exposes its
 * MutableLiveData as liveValue and writes to it through LiveDataExtensions.setData.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.MutableLiveData

object AppStates {
    @JvmField
    val scrollStateStore = lazy(FirstStoreFactory())
    val stringStore = lazy(NewDataProvider())
    @JvmField
    val booleanStore = lazy(StoreFactory(1))

    open class MutableStore<T> {
        private val mutableValue = MutableLiveData<T>()
        val liveValue = mutableValue
        fun setValue(value: T) {
            try {
                // Any exception from setData is logged with this store's toString() as the tag, so
                // callers never see a failed update.
                LiveDataExtensions.setData(mutableValue, value)
            } catch (e: Exception) {
                Log.e(toString(), "set live data error", e)
            }
        }
    }

    class IntStore : MutableStore<Int>()
    class BooleanStore : MutableStore<Boolean>()
    class StringStore : MutableStore<String>()

    /**
     * The cast throws if booleanStore does not produce a BooleanStore.
     */
    @JvmStatic
    fun getAppState(): BooleanStore {
        return booleanStore.value as BooleanStore
    }
}
