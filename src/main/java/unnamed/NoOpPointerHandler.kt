package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * No-op pointer handler that does not handle any pointer events. Being a single object keeps
 * the stored handler identical across uses.
 */
object NoOpPointerHandler : PointerInputEventHandler {
    /**
     * Returns at once without reading any events or suspending.
     */
    override suspend fun PointerInputScope.invoke() {}
}
