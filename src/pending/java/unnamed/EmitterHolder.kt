/*
 * Holds ValueCollector.emit as an unchecked function of collector, value and continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

object EmitterHolder {
    @Suppress("UNCHECKED_CAST")
    val emitAction: Function3<ValueCollector<Any?>, Any?, Continuation<Unit>, Any?> =
        ValueCollector<Any?>::emit as Function3<ValueCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
