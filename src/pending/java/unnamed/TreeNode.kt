/*
 * Tree node with an index, a child list, optional min and max widths and start and end anchors.
 */
package unnamed

class TreeNode(@JvmField val index: Int, children: ArrayList<TreeNode>) : Loopable {
    @JvmField
    val children: List<TreeNode> = children
    @JvmField
    var minWidth: Float? = null
    @JvmField
    var maxWidth: Float? = null
    @JvmField
    var startAnchor: Anchor? = null
    @JvmField
    var endAnchor: Anchor? = null

    /**
     * True only when the node lists itself among its direct children.
     */
    override fun isLoop(): Boolean = children.contains(this)
}
