/*
 * Provides an empty pointer state and a pointerInput extension. That extension appends a
 * PointerInputModifierImpl keyed on key1 to the modifier chain.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.input.pointer.PointerInputEventHandler

object PointerInputModifiers {
    val EMPTY_POINTER_STATE = PointerState(emptyList(), null)
    fun Modifier.pointerInput(
        key1: Any?,
        block: PointerInputEventHandler,
    ): Modifier = then(
        PointerInputModifierImpl(
            key1 = key1,
            pointerInputHandler = block
        )
    )
}
