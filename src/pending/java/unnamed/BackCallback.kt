/*
 * A base class for back-gesture handlers that belong to an owner linked to a dispatcher. Setting
 * isEnabled asks the dispatcher to recompute its enabled state, but only when the value actually
 * changes. unregister detaches the callback from the owner and from the dispatcher's two lists. If
 * the callback was handling the current gesture, unregister clears that gesture state and first
 * calls onBackCancelled when progressState is -1.
 */
package unnamed

abstract class BackCallback<T : BackEventInfo>(
    val info: T,
    isEnabled: Boolean,
) {
    var owner: HandlerDispatcher2? = null

    val backInfo: List<BackEventInfo> = emptyList()

    val forwardInfo: List<BackEventInfo> = backInfo

    var isEnabled: Boolean = isEnabled
        set(value) {
            if (field != value) {
                field = value
                owner?.dispatcher?.updateEnabledState()
            }
        }

    constructor() : this(throw NullPointerException(), false)

    open fun onBackCancelled() {
    }

    open fun onBackCompleted() {
        throw UnsupportedOperationException(
            "A handler that receives a 'backCompleted' " +
                    "event must override 'onBackCompleted()' to handle the callback."
        )
    }

    open fun onBackStarted(backEvent: BackEvent?) {
    }

    open fun onBackProgressed(backEvent: BackEvent) {
    }

    fun unregister() {
        val owner = owner
        // remove returns false when the callback is not in the owner's list, so a repeated
        // unregister does nothing.
        if (owner != null && owner.callbacks.remove(this)) {
            // This expects a registered owner to have a dispatcher; a null dispatcher throws here.
            val dispatcher = owner.dispatcher!!
            // Resets the in-progress gesture state if this callback was handling it
            if (this == dispatcher.inProgressCallback) {
                if (dispatcher.progressState == -1) {
                    onBackCancelled()
                }
                dispatcher.inProgressCallback = null
                dispatcher.progressState = 0
                dispatcher.progressInfo = null
            }
            dispatcher.callbacks.remove(this)
            dispatcher.overlayCallbacks.remove(this)
            // Owner is cleared before updateEnabledState runs, so later isEnabled changes no
            // longer notify this dispatcher.
            this.owner = null
            dispatcher.updateEnabledState()
        }
    }
}
