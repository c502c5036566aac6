/*
 * Keeps the state of a suspended tryEnqueue call: a holder, a job and a mutex kept across
 * suspension, plus the last result and label. On resume, invokeSuspend stores the result, sets the
 * sign bit of label and calls tryEnqueue again with null and this object.
 */
package unnamed

/** Continuation state of the suspending [SingleRunner.Holder.tryEnqueue] call. */
@DebugMetadata(c = "androidx.paging.SingleRunner\$Holder", f = "SingleRunner.kt", l = [131, 102], m = "tryEnqueue")
class TryEnqueueContinuation(
    outer: SingleRunner.Holder,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    @JvmField var holder: SingleRunner.Holder? = null

    @JvmField var scope: CoroutineJob? = null

    @JvmField var mutex: Mutex? = null

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    @JvmField val outer: SingleRunner.Holder = outer

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return outer.tryEnqueue(null, this)
    }
}
