/*
 * Keeps the state of a suspended getUUID call. On resume, invokeSuspend stores the result, sets
 * the sign bit of label and calls getUUID again with this same object.
 */
package unnamed

/** Continuation state of the suspending [AirBridgeUtils.getUUID] call. */
@DebugMetadata(c = "com.norlanor.helpers.tracker.AirBridgeUtils", f = "AirBridgeUtils.kt", l = [134], m = "getUUID", v = 2)
class GetUuidContinuation(
    outer: AirBridgeUtils,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    @JvmField val outer: AirBridgeUtils = outer

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return outer.getUUID(this)
    }
}
