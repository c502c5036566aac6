/*
 * Wraps a function reference as a no-argument callback that runs perform on its bound receiver.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class ReceiverInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    /**
     * The cast fails unless the bound receiver is an ActionHandler.
     */
    override fun invoke() {
        (receiver as ActionHandler).perform()
    }
}
