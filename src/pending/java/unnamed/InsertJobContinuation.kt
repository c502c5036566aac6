/*
 * Resumes a suspended RemoteApiWrapper.insertJob call by storing the result and re-entering
 * insertJob with this continuation.
 */
package unnamed

class InsertJobContinuation(val repository: RemoteApiWrapper, continuation: ContinuationImpl?)
    : ContinuationImpl(continuation)
{
    var result: Any? = null
    var labelBits = 0

    override fun invokeSuspend(value: Any?): Any?
    {
       this.result = value
       // Setting the sign bit tells insertJob that this call is a resumption.
       this.labelBits = this.labelBits or Int.MIN_VALUE
       return this.repository.insertJob(0, null, this).let {
           if (it === CoroutineSingletons.COROUTINE_SUSPENDED)
            it
           else
               Result.success(it)
        }
    }
}
