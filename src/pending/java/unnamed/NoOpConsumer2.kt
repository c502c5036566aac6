package unnamed

/**
 * Ignores its argument and returns null.
 */
public object NoOpConsumer2 : Function1<BaseController, Any?> {
    /**
     * The controller is never read, and the result is always null.
     */
    override fun invoke(controller: BaseController): Any? = null
}
