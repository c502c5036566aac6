/*
 * Reads the current data, runs transform on it under ioDispatcher, and checks that the stored
 * value was not mutated meanwhile. It writes the result only when it differs and returns it either
 * way.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal suspend fun <T> DataStoreEngine<T?>.transformAndWrite(
    ioDispatcher: CoroutineContext,
    transform: suspend (t: T?) -> T?
): T? {

    val transactionOf = readData(true)

    val newData = withContext(ioDispatcher) { transform(transactionOf.value) }

    // A changed hash means the stored value was mutated in place
    check((transactionOf.value?.hashCode() ?: 0) == transactionOf.index) {
        "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    }

    // An equal result skips the write; for example, a transform that returns its input unchanged.
    if (transactionOf.value != newData) {
        writeData(newData, true)
    }

    return newData
}
