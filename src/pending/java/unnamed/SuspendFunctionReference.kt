package unnamed

import kotlin.coroutines.Continuation

/**
 * Calls the bound receiver's source with the given continuation, and returns whatever execute
 * produces.
 */
class SuspendFunctionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : BoundFunctionReference(arity, boundReceiver, owner, name, signature, flags), Function1<Continuation<*>?, Any?> {
    override fun invoke(continuation: Continuation<*>?): Any? {
        return (receiver as SuspendReceiver).source.execute(continuation)
    }
}
