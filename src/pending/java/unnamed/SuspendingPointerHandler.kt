/*
 * Compose pointer handler that runs LongPressDragGestures.detectDownAndDragGestures with this
 * scope and the given block.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class SuspendingPointerHandler(
    val block: PointerBlock
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        LongPressDragGestures.detectDownAndDragGestures(this, block)
    }
}
