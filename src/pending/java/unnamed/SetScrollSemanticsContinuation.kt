/*
 * Scrolls the node's scrolling logic by an offset and returns that call's result.
 */
package unnamed

class SetScrollSemanticsContinuation(val node: ScrollableNode) {
    suspend operator fun invoke(offset: Offset): Any? {
        return scrollByOffset(node.scrollingLogic, offset)
    }
}
