package unnamed

object SemanticsTraverser {
    @JvmStatic
    fun traverse(node: lvb, depthIn: Int, callback: qib) {
        val stack = te8(arrayOfNulls<lvb>(16))
        var children = node.i(false, false)

        while (true) {
            stack.d(stack.c, children)
            while (true) {
                var size = stack.c
                // An empty stack ends the walk.
                if (size == 0) return
                size--
                val currentNode = stack.n(size) as lvb
                val hidden = ixa.f(currentNode)
                val props = currentNode.d

                if (!hidden) {
                    // Nodes whose properties hold qvb.j_2 are skipped together with their
                    // children.
                    if (props.a.b(qvb.j_2)) continue

                    val nodeCoordinator = currentNode.d()
                        ?: throw qk.a("Expected semantics node to have a coordinator.")
                    val b = z56.j(u92.b(nodeCoordinator, true))
                    // Only nodes with a non-empty bounding rectangle are visited
                    if (b.a < b.c && b.b < b.d) {
                        val action = cvb.a(props, avb.e)
                        val axisRange = cvb.a(props, qvb.w)
                        // A node is reported only when both properties are present and the axis
                        // value is above 0; its subtree is then walked by recursion at depth + 1.
                        if (action != null && axisRange != null && (axisRange.b.invoke() as Number).toFloat() > 0f) {
                            val depth = depthIn + 1
                            callback.invoke(uib(currentNode, depth, b, nodeCoordinator))
                            traverse(currentNode, depth, callback)
                            continue
                        }
                        // Any other visible node adds its children to the stack instead.
                        children = currentNode.i(false, false)
                        break
                    }
                }
            }
        }
    }
}
