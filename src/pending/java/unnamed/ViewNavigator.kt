/*
 * A NodeEditor that applies edits to a current LayoutNodeInfo and moves through the tree with a
 * stack. push saves current and steps into the given node, and clear pops back to the saved one.
 * remove, move, replace and notifyNodeChanged act only on current. reset empties the stack,
 * returns to root and resets root's layout.
 */
package unnamed

class ViewNavigator(private val root: LayoutNodeInfo) : NodeEditor {
    private val stack: MutableList<LayoutNodeInfo> = mutableListOf()
    private var current: LayoutNodeInfo = root

    override fun getNode(): Any {
        return current
    }

    override fun remove(index: Int, count: Int) {
        current.remove(index, count)
    }

    override fun move(from: Int, to: Int, count: Int) {
        current.move(from, to, count)
    }

    override fun onReset() {
        // Detaches root's coordinator only when there is one, and leaves stack and current as they
        // are, unlike reset.
        root.coordinator?.detach()
    }

    override fun replace(index: Int, value: Any) {
        // value must be a LayoutNodeInfo, or the cast throws ClassCastException.
        current.insertChild(index, value as LayoutNodeInfo)
    }

    override fun push(value: Any) {
        stack.add(current)
        current = value as LayoutNodeInfo
    }

    override fun notifyNodeChanged() {
        current.invalidate()
    }

    override fun clear() {
        // Removing from an empty stack throws, so each clear must follow a matching push.
        current = stack.removeAt(stack.size - 1)
    }

    override fun onInserted(index: Int, value: Any) {
        // Only the node type is checked here
        value as LayoutNodeInfo
    }

    fun reset() {
        stack.clear()
        current = root
        root.resetLayout()
    }
}
