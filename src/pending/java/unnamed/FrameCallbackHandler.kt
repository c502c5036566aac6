/*
 * reset and onPause both delegate to releaseResources by default. Implementers must supply onEvent
 * and releaseResources, while isLoading defaults to false and onStop does nothing.
 */
package unnamed

interface FrameCallbackHandler : ProgressListener2 {

    val isLoading: Boolean
        get() = false

    fun reset() {
        releaseResources()
    }

    val defaultTimeout: Long
        get() = Packed15.PACKED_DEFAULT

    fun onStop() {
    }

    override fun onPause() {
        releaseResources()
    }

    fun onEvent(phase: LoadPhase, pass: PassType, count: Long)
    fun releaseResources()
}
