/*
 * Emits the producer's values until its first null, which stops the loop without being emitted.
 * The producer is called at least once.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<T>.untilNull(producer: Function0<T?>) {
    do {
        val nextValue = producer()
        if (nextValue != null) {
            emit(nextValue)
        }
    } while (nextValue != null)
}
