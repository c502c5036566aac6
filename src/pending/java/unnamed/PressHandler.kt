package unnamed

import kotlinx.coroutines.CoroutineScope

// Runs onPress in the press scope with the position of the down event.
internal fun pressHandler(
    onPress: suspend PressScope.(Offset) -> Unit,
    pressScope: PressScopeImpl,
    down: PointerInputChange
): suspend CoroutineScope.() -> Unit = {
    onPress(pressScope, down.position)
}
