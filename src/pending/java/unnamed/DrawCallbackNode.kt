/*
 * Modifier node that forwards each listener event to callback, which must be assigned before the
 * first event arrives.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class DrawCallbackNode : Modifier.Node(), TooltipStateListener {
    lateinit var callback: (ContentDrawScope) -> Unit

    override fun onEvent(event: ActionEvent) {
        callback(event)
    }
}
