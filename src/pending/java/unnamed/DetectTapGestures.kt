/*
 * Runs tap detection once for each gesture in the pointer input scope. One press scope is shared
 * across all gestures, and the four callbacks are passed through to detectGestures.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DetectTapGestures(
    val pointerInputScope: PointerInputScope,
    val onTap: (Offset) -> Unit,
    val onDoubleTap: (Offset) -> Unit,
    val onLongPress: suspend PressGestureScope.(Offset) -> Unit,
    val onPress: (Offset) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val pressScope = PressGestureScopeImpl(pointerInputScope)
        pointerInputScope.awaitEachGesture {
            detectGestures(scope, pressScope, onTap, onDoubleTap, onLongPress, onPress)
        }
    }
}
