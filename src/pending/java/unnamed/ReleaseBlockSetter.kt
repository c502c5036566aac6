/*
 * Stores the given block as the release block of the node's holder.
 */
package unnamed

object ReleaseBlockSetter : (LayoutNodeInfo, (Any?) -> Unit) -> Unit {
    override fun invoke(node: LayoutNodeInfo, block: (Any?) -> Unit) {
        NodeHolders.holderFor(node).releaseBlock = block
    }
}
