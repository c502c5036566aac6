/*
 * Exposes EditBasicInfoViewModel.submit as a no-argument function: invoke casts the bound receiver
 * and calls submit.
 */
package unnamed

class SubmitBasicInfoReference(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function0<Unit>, FunctionReference(arity, boundReceiver, owner, name, signature, flags) {
    override fun invoke() { (receiver as EditBasicInfoViewModel).submit() }
}
