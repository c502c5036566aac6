/*
 * Supplies a Compose indication that draws a translucent overlay while its content counts as
 * pressed, hovered or focused. The singleton factory makes one node for each interaction source.
 * On attach, the node collects that source's interactions, keeps a running count for each kind and
 * asks for a redraw only when a derived flag changes. Drawing paints the content first, then an
 * overlay at alpha 0.3 for press or 0.1 for hover or focus.
 */
package unnamed

import kotlinx.coroutines.launch

object DefaultDebugIndication : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return DebugIndicationInstance(interactionSource)
    }

    /**
     * Identity equality with a constant hash keeps every use of the singleton equal, so modifiers
     * holding it compare as unchanged.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -1

    class DebugIndicationInstance(
        val interactionSource: InteractionSource
    ) : Modifier.Node(), DrawModifierNode {
        var isPressed = false
        var isHovered = false
        var isFocused = false

        override fun onAttach() {
            coroutineScope.launch {
                var pressCount = 0
                var hoverCount = 0
                var focusCount = 0
                // Counts instead of booleans keep a kind active until each of its interactions is
                // undone; for example, two hover enters and one exit leave hoverCount at 1, which
                // still counts as hovered.
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is Effect.DelayEffect -> pressCount++
                        is Effect.FinishEffect -> pressCount--
                        is Effect.StartEffect -> pressCount--
                        is HoverEnterInteraction -> hoverCount++
                        is HoverExitInteraction -> hoverCount--
                        is FocusInteraction -> focusCount++
                        is UnfocusInteraction -> focusCount--
                    }
                    val pressed = pressCount > 0
                    val hovered = hoverCount > 0
                    val focused = focusCount > 0
                    var invalidateNeeded = false
                    if (isPressed != pressed) {
                        isPressed = pressed
                        invalidateNeeded = true
                    }
                    if (isHovered != hovered) {
                        isHovered = hovered
                        invalidateNeeded = true
                    }
                    if (isFocused != focused) {
                        isFocused = focused
                        invalidateNeeded = true
                    }
                    if (invalidateNeeded) {
                        invalidateDraw(this@DebugIndicationInstance)
                    }
                }
            }
        }

        override fun ContentDrawScope.draw() {
            val canvas = canvasDrawScope
            drawContent()
            // Press takes precedence: the lighter hover or focus overlay is drawn only when not
            // pressed.
            if (isPressed) {
                CanvasDrawScope.drawRect(0.0f, 122, Color2.withAlpha(Color2.base, 0.3f), canvas.size, null, this)
            } else if (isHovered || isFocused) {
                CanvasDrawScope.drawRect(0.0f, 122, Color2.withAlpha(Color2.base, 0.1f), canvas.size, null, this)
            }
        }
    }
}
