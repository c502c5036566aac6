/*
 * Describes an editor over a node of type N. Its structural edits are abstract, while value
 * dispatch, reset and change notification have default bodies.
 */
package unnamed

interface NodeEditor<N> {
    val node: N

    fun onReset() { }

    fun dispatchTo(value: Any?, block: N.(Any?) -> Unit) {
        block(node, value)
    }

    fun notifyNodeChanged() {
        // Only a node that is a db2 gets h() called; any other node is skipped silently.
        val callback = (node as? db2)
        callback?.h()
    }

    fun insert(index: Int, node: N)
    fun set(index: Int, node: N)
    fun move(from: Int, to: Int, count: Int)
    fun remove(index: Int, count: Int)
    fun add(node: N)
    fun clear()
}
