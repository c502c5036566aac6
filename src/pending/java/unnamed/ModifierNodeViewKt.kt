/*
 * Returns the View that hosts the node's layout, refusing while the node is detached.
 */
package unnamed

import android.view.View

fun ComposableHost.requireView(): View {
    check(updateTask.isAttached) {
        "Cannot get View because the Modifier node is not currently attached."
    }

    return requireLayoutNode().requireOwner() as View
}
