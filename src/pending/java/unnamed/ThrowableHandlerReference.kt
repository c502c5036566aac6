package unnamed

/** Function reference that passes a throwable on to its [ErrorSink] receiver. */
internal class ThrowableHandlerReference(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), (Throwable) -> Unit {
    /**
     * The receiver must be an ErrorSink, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Throwable) {
        (receiver as ErrorSink).onError(p1)
    }
}
