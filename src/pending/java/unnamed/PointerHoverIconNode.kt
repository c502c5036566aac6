/*
 * Shows a hover icon by handing it to the IconHost read from the pointerIconService composition
 * local, and does nothing when that local is null.
 */
package unnamed

class PointerHoverIconNode(pointerIcon: ByteBuffer2) : IntArgLambdaBase(pointerIcon, null) {

    override fun traverseKey(): Any {
        return name
    }

    override fun showIcon(icon: HoverIcon) {
        val hookFunc = CompositionLocalAccess.currentValueOf(this, CompositionLocals.pointerIconService) as IconHost?
        if (hookFunc != null) hookFunc.setIcon(icon)
    }

    /**
     * Pointer types 3 and 4 are rejected, and every other type is accepted.
     */
    override fun acceptsPointerType(offset: Int): Boolean = offset != 3 && offset != 4

    val name: String = "androidx.compose.ui.input.pointer.PointerHoverIcon"
}
