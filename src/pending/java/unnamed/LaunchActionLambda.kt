/*
 * Adapts a function reference into a two-argument callback that unpacks a VelocityVector and
 * starts the receiver's action handler in a new coroutine.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch

class LaunchActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any> {
    /**
     * The second argument is ignored. Unit is returned right after launch, without waiting for
     * handleAction, and the casts throw if the value or receiver has another type.
     */
    override fun invoke(value: Any?, continuation: Any?): Any {
        val packedValue = (value as VelocityVector).packedValue
        val target = receiver as LaunchActionOwner
        target.scopeHolder.coroutineScope().launch {
            target.handleAction(packedValue)
        }
        return Unit
    }
}
