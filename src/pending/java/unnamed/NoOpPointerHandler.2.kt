package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * The handler has an empty body, so it reacts to no pointer events. Being a single object keeps
 * the stored handler identical across uses.
 */
object NoOpPointerHandler : PointerInputEventHandler {

    override suspend fun PointerScope.invoke() {}
}
