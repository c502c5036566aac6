package unnamed

import androidx.datastore.core.CorruptionException

class DataStoreReadContinuation(
    val cacheHolder: ValueHolder4<Any?>,
    val store: DataStoreCore<Any?>,
    val resultHolder: IntBox
) {
    /**
     * On corruption, the cached value is written back and the version returned by that write is
     * stored.
     */
    suspend fun readDataOrHandleCorruption() {
        try {
            cacheHolder.value = store.readDataFromFile()
            resultHolder.value = store.coordinator().getVersion()
        } catch (ex: CorruptionException) {
            resultHolder.value = store.writeData(cacheHolder.value, true)
        }
    }
}
