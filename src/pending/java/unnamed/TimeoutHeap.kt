/*
 * Keeps the node with the earliest timeoutAt at slot 1 for peek, which gives null when empty.
 * Every move updates the node's index so remove can find it in place; remove sets index to -1 and
 * rejects a node already at -1.
 */
package unnamed

// 1-based binary min-heap of timeout nodes, ordered by timeoutAt
class TimeoutHeap {

    var queue = arrayOfNulls<TimeoutNode>(8)
    var size = 0

    fun insert(node: TimeoutNode) {
        // Slot 0 stays unused, so size is also the last slot. The array doubles once it fills: the
        // 8th insert grows it from 8 to 16.
        size += 1
        if (size == queue.size) {
            queue = queue.copyOf(size * 2)
        }
        siftUp(node, size)
    }

    fun peek(): TimeoutNode? {
        return queue[1]
    }

    fun siftUp(node: TimeoutNode, _pos: Int) {
        var pos = _pos
        var parent: Int
        // Moves parents down while node is strictly earlier than the parent at pos/2; pos 5
        // compares with slot 2, then with slot 1.
        while (pos shr 1 > 0 && compareValues(0L, node.timeoutAt - queue[pos shr 1]!!.timeoutAt) > 0) {
            parent = pos shr 1

            queue[pos] = queue[parent]
            queue[pos]!!.index = pos

            pos = parent
        }

        queue[pos] = node
        node.index = pos
    }

    fun remove(task: TimeoutNode) {
        val nodePos = task.index
        if (nodePos == -1) {
            ChannelErrors.fail("Failed requirement.")
            return
        }

        // The last node fills the removed slot; removing the last node itself just shrinks the
        // heap.
        val lastNode = queue[size]!!
        task.index = -1
        queue[size] = null
        size -= 1

        if (task === lastNode) {
            return
        }

        // If the times are equal, lastNode drops in place. A later lastNode sifts down, and an
        // earlier one sifts up.
        val result = compareValues(0L, lastNode.timeoutAt - task.timeoutAt)
        if (result == 0) {
            queue[nodePos] = lastNode
            lastNode.index = nodePos
            return
        } else if (result < 0) {
            var pos = nodePos
            var child: TimeoutNode
            while (true) {
                val left = pos shl 1
                val right = left + 1
                child =
                    if (right <= size) {
                        val leftNode = queue[left]!!
                        val rightNode = queue[right]!!
                        // Picks the earlier child, and the right one on ties.
                        if (compareValues(0L, rightNode.timeoutAt - leftNode.timeoutAt) >= 0) {
                            rightNode
                        } else {
                            leftNode
                        }
                    } else if (left <= size) {
                        queue[left]!!
                    } else {
                        break
                    }

                // Stops once the earlier child is not before lastNode.
                if (compareValues(0L, child.timeoutAt - lastNode.timeoutAt) <= 0) {
                    break
                }

                val childPos = child.index
                queue[pos] = child
                child.index = pos
                pos = childPos
            }

            queue[pos] = lastNode
            lastNode.index = pos
            return
        } else {
            siftUp(lastNode, nodePos)
        }
    }
}
