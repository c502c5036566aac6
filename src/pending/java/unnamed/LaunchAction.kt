/*
 * Zero-argument callback that captures a popup layout and its settings and pushes them into that
 * layout when invoked.
 */
package unnamed

class LaunchAction(
    @JvmField val handler: androidx.compose.ui.window.PopupLayout,
    @JvmField val onDone: Function0<Unit>,
    @JvmField val config: androidx.compose.ui.window.PopupProperties,
    @JvmField val name: String,
    @JvmField val extra: androidx.compose.ui.unit.LayoutDirection
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?>
{
    /**
     * Forwards the stored arguments to handler.updateParameters and always returns Unit.
     */
    override fun invoke(): Any?
    {
        val name = this.name
        val extra = this.extra
        // Each invoke resends the values captured at construction, so repeated calls reapply the
        // same parameters.
        handler.updateParameters(onDone, config, name, extra)
        return Unit
    }
}
