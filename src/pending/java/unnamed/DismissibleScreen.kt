/*
 * A FrameCallbackHandler that can also be dismissed.
 */
package unnamed

interface DismissibleScreen : FrameCallbackHandler {
    fun dismiss()
}
