/*
 * A function reference that takes an index and a float and forwards them to the receiver's
 * onValueChanged, swapping the arguments into (value, index) order.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class HandleDragFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Int, Float) -> Unit {
    /**
     * Throws ClassCastException when the bound receiver is not a RateUser.Callbacks.
     */
    override fun invoke(index: Int, value: Float) {
        (receiver as RateUser.Callbacks).onValueChanged(value, index)
    }
}
