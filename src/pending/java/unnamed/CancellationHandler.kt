/*
 * A sealed, disposable cancellation callback; UserSuppliedHandler hands the cause, which may be
 * null, straight to its lambda.
 */
package unnamed

sealed interface CancellationHandler : DisposableHandle {
    fun onCancel(cause: Throwable?)

    /**
     * Wraps a user-supplied cancellation callback.
     */
    class UserSuppliedHandler(
        val block: (Throwable?) -> Unit
    ) : CancellationHandler {
        override fun onCancel(cause: Throwable?) = block(cause)

        // Shows the lambda's class name and this handler's identity hex.
        override fun toString(): String =
            "CancelHandler.UserSupplied[${block.javaClass.simpleName}@${Continuations.identityHex(this)}]"
    }
}
