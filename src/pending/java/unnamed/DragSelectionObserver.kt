/*
 * Forwards drag gesture callbacks to a TimerControl and reads the current layout from the provider
 * on each event. Start, drag and end pass the last accepted position to update, while onUpdate
 * calls select. Each callback's return value depends on whether the layout is active and whether
 * the manager contains handleId.
 */
package unnamed

/** A [Clock] that forwards drag positions to the selection manager. */
internal class DragSelectionObserver(
    private val layoutProvider: () -> PlayerEvent?,
    private val selectionManager: TimerControl,
    private val handleId: Long
) : Clock {

    /**
     * The last position that update accepted, or the last one passed to select; fed back to update
     * as the previous position.
     */
    private var lastPosition: Long = 0L

    override fun onCancel() {
        selectionManager.reset()
    }

    override fun onDrag(position: Long, measurable: Measurable): Boolean {
        // A null layout counts as handled here and in onStart, but as unhandled in onEnd and
        // onUpdate.
        val layout = layoutProvider() ?: return true
        if (layout.isActive() && selectionManager.containsOffset(handleId)) {
            // lastPosition moves only when update returns true.
            if (selectionManager.update(layout, position, lastPosition, measurable, false)) {
                lastPosition = position
            }
            return true
        }
        return false
    }

    override fun onStart(position: Long): Boolean {
        val layout = layoutProvider() ?: return true
        if (layout.isActive() && selectionManager.containsOffset(handleId)) {
            if (
                selectionManager.update(
                    layout,
                    position,
                    lastPosition,
                    Measurable.Providers.TextRangeProvider,
                    false
                )
            ) {
                lastPosition = position
            }
            return true
        }
        return false

    }

    override fun onEnd(position: Long): Boolean {
        val layout = layoutProvider()
        // Unlike onStart and onDrag, onEnd runs update before it checks handleId, so an end event
        // can change the selection even when it then returns false.
        if (layout?.isActive() == true) {
            if (
                selectionManager.update(
                    layout,
                    position,
                    lastPosition,
                    Measurable.Providers.TextRangeProvider,
                    false
                )
            ) {
                lastPosition = position
            }
            if (selectionManager.containsOffset(handleId)) {
                return true
            }
        }
        return false
    }

    override fun onUpdate(position: Long, measurable: Measurable, touchSlop: Int): Boolean {
        val layout = layoutProvider()
        if (layout?.isActive() == true) {
            // select runs whenever the layout is active, and lastPosition follows every such call.
            selectionManager.select(layout, position, measurable, false)
            lastPosition = position
            if (selectionManager.containsOffset(handleId)) {
                return true
            }
        }
        return false
    }
}
