/*
 * Reads the store's file into cacheHolder and records the coordinator's version in resultHolder;
 * on a CorruptionException it writes the cached value back and stores that write's result instead.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import kotlin.jvm.internal.Ref

class DataStoreReadContinuation(
    val cacheHolder: Ref.ObjectRef<Any?>,
    val store: DataStoreCore<Any?>,
    val resultHolder: IntBox
) {
    suspend fun readDataOrHandleCorruption() {
        try {
            cacheHolder.element = store.readDataFromFile()
            resultHolder.value = store.coordinator().getVersion()
        } catch (ex: CorruptionException) {
            // If the read threw, cacheHolder still holds its earlier value, and that value is what
            // gets written.
            resultHolder.value = store.writeData(cacheHolder.element, true)
        }
    }
}
