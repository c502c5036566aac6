/*
 * Hands both velocity components to the node's scrolling logic as one packed offset for a
 * semantics scroll.
 */
package unnamed

class ScrollSemanticsSuspendLambda(
    val node: ScrollableNode,
    val velocityX: Float,
    val velocityY: Float
) {
    suspend fun invokeSuspend() {
        // both floats packed into one offset value
        val offset = (velocityX.toRawBits().toLong() shl 32) or
            (velocityY.toRawBits().toLong() and 0xffffffffL)
        node.scrollingLogic.semanticsScrollBy(offset)
    }
}
