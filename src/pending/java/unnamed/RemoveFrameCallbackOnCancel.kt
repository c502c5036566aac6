/*
 * Builds a cancellation handler that removes a frame callback from the dispatcher's shared list
 * under its lock.
 */
package unnamed

internal inline fun RemoveFrameCallbackOnCancel(
    frameState: FrameDispatcher,
    callback: FrameCallbackResume<*>
): (Throwable?) -> Unit = {
    synchronized(frameState.lock) {
        frameState.frameCallbacks.remove(callback)
    }
}
