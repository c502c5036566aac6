/*
 * Modifier node that records focus and passes pointer input to a delegated
 * PointerInputHandlerNode. That delegate's handler runs StylusHandwritingCoroutine for each
 * gesture, and the coroutine calls onHandwritingStart when handwriting begins.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class StylusHandwritingNode (var onHandwritingStart: () -> Unit) : ModifierNode(), FrameCallbackHandler, ListenerHost, SnapshotObserver {
    var isFocused: Boolean = false
    /**
     * Created and registered through delegateNode during construction, so events and resource
     * release reach it through the overrides below.
     */
    val delegate: PointerInputDelegate = PointerInputHandlerNode(null, null, PointerInputEventHandler {
        GestureLoops.awaitEachGesture(this) { StylusHandwritingCoroutine(this@StylusHandwritingNode).run(this) }
    }).also { delegateNode(it) }

    override val defaultTimeout: Long
        get() = NodeUtils.requireLayoutNode(this).density.run {
            // Packs 10, 40, 10 and 40, each converted with toPixels using the layout node's
            // density.
            Packed15.Packed15Codec.pack(
                toPixels(10.0f),
                toPixels(40.0f),
                toPixels(10.0f),
                toPixels(40.0f)
            )
        }

    override fun onEvent(event: PointerEventData, pass: PointerPass, bounds: Long) {
        delegate.onEvent(event, pass, bounds)
    }

    override fun bindListener(focusState: FocusAware) {
        // The gesture coroutine reads this flag to choose its pointer pass and to decide whether
        // to request focus.
        isFocused = focusState.isFocused
    }

    override fun releaseResources() {
        delegate.releaseResources()
    }
}
