/*
 * Waits for a frame on the context's frame clock, unless the continuation's context holds an
 * AnimationPolicy, in which case the policy's onInfiniteOperation result is returned.
 */
package unnamed

object SuspendBridge {

    fun runOnDispatcher(onFrame: Function1<*, *>, continuation: FrameContinuation): Any? {
        val policy = continuation.context[AnimationPolicy.Key]

        return if (policy != null) {
            WithFrameBlock(onFrame, null)
            policy.onInfiniteOperation()
        } else {
            FrameClocks.of(continuation.context).withFrame(onFrame, continuation)
        }

    }
}
