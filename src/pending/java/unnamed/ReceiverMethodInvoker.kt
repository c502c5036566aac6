/*
 * Function reference taking no arguments whose invoke casts its receiver to EditBasicInfoViewModel
 * and calls submit.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class ReceiverMethodInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags) , Function0<Unit> {
    override fun invoke() {
        (this.receiver as EditBasicInfoViewModel).submit()
    }
}
