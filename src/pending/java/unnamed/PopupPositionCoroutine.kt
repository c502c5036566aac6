/*
 * Returns a coroutine body that, while its scope is active, waits one frame per pass and
 * repositions the popup whenever its anchor view has moved on screen. The previous anchor position
 * lives in popupLayout.lastLocation, which getLocationOnScreen overwrites in place on each pass.
 */
package unnamed

import kotlin.coroutines.coroutineContext

fun popupPositionCoroutine(popupLayout: PopupLayout): suspend TaskScope.() -> Unit = {
    while (TaskScopes.isActive(this)) {
        // Waits for the next frame, through the infinite-operation policy when one is set.
        val policy = coroutineContext[InfinitePolicy.Key]
        if (policy == null) {
            FrameClocks.clockOf(coroutineContext).withFrame(FrameTickListener)
        } else {
            FrameRequest(FrameTickListener, null)
            policy.awaitOperation()
        }

        val lastLocation = popupLayout.lastLocation
        // A detached popup skips the check, so lastLocation keeps its old value.
        if (popupLayout.isAttachedToWindow) {
            val anchorXOld = lastLocation[0]
            val anchorYOld = lastLocation[1]
            popupLayout.anchorView.getLocationOnScreen(lastLocation)
            if (anchorXOld != lastLocation[0] || anchorYOld != lastLocation[1]) {
                popupLayout.updatePosition()
            }
        }
    }
}

object FrameTickListener : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
    }
}
