/*
 * Holds a default action that copies a node's current layout-state value into previousValue.
 */
package unnamed

private object SelectionCopyAction {
    val DEFAULT: (LayoutNode) -> Unit = {
        it.layoutState().previousValue = it.layoutState().currentValue
    }
}
