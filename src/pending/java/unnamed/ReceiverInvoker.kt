package unnamed

internal class ReceiverInvoker(
    arity: Int,
    r: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, r, owner, name, signature, flags),
    Function2<androidx.paging.LoadType, androidx.paging.LoadState, Unit> {
    /**
     * Casts receiver to PagedList.LoadStateManager on every call; any other type throws ClassCastException.
     */
    override fun invoke(type: androidx.paging.LoadType, state: androidx.paging.LoadState) {
        (receiver as androidx.paging.PagedList.LoadStateManager).setState(type, state)
    }
}
