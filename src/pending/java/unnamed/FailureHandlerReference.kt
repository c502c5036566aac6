/*
 * Exposes a CancelHandler2 as a (Throwable) -> Unit that forwards each call to its invoke.
 */
package unnamed

class FailureHandlerReference(receiver: CancelHandler2) :
        FunctionReference(1, receiver, CancelHandler2::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0),
        Function1<Throwable, Unit> {
  override fun invoke(cause: Throwable): Unit = (receiver as CancelHandler2).invoke(cause)
}
