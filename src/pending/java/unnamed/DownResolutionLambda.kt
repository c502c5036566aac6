/*
 * Resolves a press by waiting up to timeout for a drag on pointer. A drag counts only if the
 * stored position is specified. Otherwise the first current change decides: a lift is consumed and
 * returns Up, and anything else returns Cancel.
 */
package unnamed

class DownResolutionLambda(
    val timeout: Long,
    val pointer: TimestampHolder
) {

    suspend operator fun invoke(receiver: PointerAwaitScope): PressOutcome {
        val change =
            receiver.withTimeoutOrNull(timeout) {
                awaitDrag(pointer)
            }
        // The stored position must not be the unspecified marker.
        if (change != null && (pointer.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            return PressOutcome.Drag
        }
        else {
            // first() throws if the event has no changes.
            val finalFingerPosition = receiver.currentEvent.changes.first()
            return if (finalFingerPosition.changedToUp()) {
                finalFingerPosition.consume()
                PressOutcome.Up
            }
            else {
                PressOutcome.Cancel
            }
        }
    }
}
