package unnamed

internal class ReceiverInvoker(
    arity: Int,
    r: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : e15(arity, r, owner, name, signature, flags),
    Function2<dc7, bc7, Unit> {
    /**
     * Casts receiver to ta9.d on every call; any other type throws ClassCastException.
     */
    override fun invoke(type: dc7, state: bc7) {
        (receiver as ta9.d).b(type, state)
    }
}
