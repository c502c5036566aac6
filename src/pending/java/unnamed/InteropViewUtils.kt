package unnamed

import android.view.View

/**
 * Returns the interop view of the layout node this modifier node belongs to, or null if there is none.
 */
internal fun Modifier.Node.getInteropView(): View? {
    val layoutNode = node.requireLayoutNode()
    val view = layoutNode.interop?.getInteropView()
    return if (view != null) {
        view
    } else {
        // Logs through errorInDebugLogInProduction before returning null.
        errorInDebugLogInProduction("Could not fetch interop view")
        null
    }
}
