/*
 * Function reference whose invoke calls submitOld on the bound receiver, which must be an
 * EditBasicInfoViewModel.
 */
package unnamed

class SubmitOldBasicInfoReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (receiver as EditBasicInfoViewModel).submitOld()
    }
}
