package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class MagnifierPositionCollector<T>(
    val animatable: AnimatedValue<TimestampEvent, VectorState>,
    val scope: CoroutineScope2
) : FlowCollector {
    override fun emit(value: Any?, continuation: Continuation<*>?): Any? {
        // For example, a packed value of (3 shl 32) or bits(1.5f) compares 1.5f in the check
        // below.
        val targetPos: Long = (value as TimestampEvent).packedValue
        // When neither packed value is the NaN sentinel and their lower halves differ,
        // the update runs in a new coroutine; otherwise it is applied directly.
        if (
            (animatable.value.packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L &&
            (targetPos and 0x7fffffff7fffffffL) != 9205357640488583168L &&
            Float.fromBits((animatable.value.packedValue and 0xffffffffL).toInt()) !=
            Float.fromBits((targetPos and 0xffffffffL).toInt())
        ) {
            // The launched update is not awaited, so this emit returns at once.
            scope.launch(null, null, MagnifierPositionCoroutine(animatable, targetPos, null), 3)
            return Unit
        }
        // If snapTo suspends, COROUTINE_SUSPENDED is returned, so collect waits until the snap
        // finishes.
        val outcome = animatable.snapTo(
            TimestampEvent(targetPos),
            continuation
        )
        return if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) outcome else Unit
    }
}
