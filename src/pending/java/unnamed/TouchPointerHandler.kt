/*
 * A pointer input handler that reads the pointer state and target from its GestureStateNode on
 * each invocation, wraps the scope's view configuration, and runs PointerGestures.awaitGestures
 * with them.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TouchPointerHandler(val gestureState: GestureStateNode) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val pointerState = gestureState.pointerState
        val target = gestureState.target
        val configuration = ViewConfigurationWrapper(viewConfiguration)
        PointerGestures.awaitGestures(this, GestureDetectionBlock(configuration, pointerState, target, null))
    }
}
