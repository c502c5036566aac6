/*
 * A function reference whose invocation calls submit on its receiver, which must be an
 * EditBasicInfoViewModel.
 */
package unnamed

internal class RefreshCallbackRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String,
    flags: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Unit> {


    override fun invoke() {
        (receiver as EditBasicInfoViewModel).submit()
    }
}
