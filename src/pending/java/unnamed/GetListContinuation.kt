/*
 * Resumes the repository's getList by storing the result, flagging the label and re-entering
 * getList with itself.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetListContinuation(val repository: LiveRepositoryImpl, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val list = repository.getList(this)
        // A suspension marker passes through unwrapped; anything else becomes a successful Result.
        return if (list === COROUTINE_SUSPENDED) list else Result.success(list)
    }
}
