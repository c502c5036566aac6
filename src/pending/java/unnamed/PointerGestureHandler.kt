/*
 * Pointer input handler that, when invoked in a PointerInputScope, dispatches one
 * GestureHandlerBlock built from its three constructor values.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerGestureHandler(
    val gestureState: InputScope,
    val pointerLock: Overlay,
    val onGesture: HostState<GestureState>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        dispatch(GestureHandlerBlock(gestureState, pointerLock, onGesture))
    }
}
