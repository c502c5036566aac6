/*
 * invokeSuspend hands the result to ResultChecks.throwOnFailure, then returns that same result.
 */
package unnamed

import kotlin.coroutines.Continuation

class ContinuationWrapper(delegate: Continuation<Any?>) :
        RestrictedContinuationBase(delegate) {
        override fun invokeSuspend(result: Any?): Any? {
            ResultChecks.throwOnFailure(result)
            return result
        }
    }
