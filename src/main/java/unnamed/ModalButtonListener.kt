package unnamed

/** A confirm dialog closed without accepting (1 by its cancel button, 2 by going back): answers the page "cancel". */
class ModalButtonListener(private val invoker: JavascriptCallbackInvoker, @Suppress("UNUSED_PARAMETER") which: Int) : () -> Unit {
    override fun invoke() {
        invoker.invoke(JavascriptResult(true, ResultMessage("cancel")))
    }
}
