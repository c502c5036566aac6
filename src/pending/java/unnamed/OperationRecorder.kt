/*
 * Each editing call is stored as an opcode plus its int arguments in one list, and any nodes or
 * callbacks it needs go into a second list. replay walks both lists in recording order to drive a
 * ViewNavigator. Each branch must read exactly as many ints and objects as the matching recording
 * method wrote, or every later step is misaligned. After a full replay both lists are emptied for
 * reuse, and the navigator is reset whether or not replay succeeds.
 */
package unnamed

/**
 * A [NodeEditor] that records node operations so they can be replayed on a [ViewNavigator] later.
 */
internal class OperationRecorder<N>(override val node: N) : NodeEditor<N> {
    /**
     * For example, remove(3, 2) followed by push(n) gives opcodes [2, 3, 2, 1] and objects [n].
     */
    private val opcodes = GrowableIntList()

    /**
     * Holds nodes and callbacks in the order replay consumes them.
     */
    private val objects = GrowableObjectList<Any?>()

    override fun remove(index: Int, count: Int) {
        opcodes.add(Remove)
        opcodes.add(index)
        opcodes.add(count)
    }

    override fun onInserted(index: Int, instance: N & Any) {
        opcodes.add(Insert)
        opcodes.add(index)
        objects.add(instance)
    }

    override fun replace(index: Int, instance: N & Any) {
        opcodes.add(UpdateNode)
        opcodes.add(index)
        objects.add(instance)
    }

    override fun push(instance: N & Any) {
        opcodes.add(Up)
        objects.add(instance)
    }

    /**
     * process is stored before child, and replay reads them back in the same order.
     */
    override fun dispatchTo(child: Any, process: (Any?, Any?) -> Unit) {
        opcodes.add(Side)
        objects.add(process)
        objects.add(child)
    }

    override fun notifyNodeChanged() {
        opcodes.add(NotifyNodeChanged)
    }

    /**
     * Move stores three ints in the order from, to, count.
     */
    override fun move(from: Int, to: Int, count: Int) {
        opcodes.add(Move)
        opcodes.add(from)
        opcodes.add(to)
        opcodes.add(count)
    }

    /**
     * Clear stores no arguments and no objects.
     */
    override fun clear() {
        opcodes.add(Clear)
    }

    fun replay(navigator: ViewNavigator, source: NodeLifecycleTracker) {
        val opcodeSize = opcodes.size
        // Collects each node reached at NotifyNodeChanged so a failure report can include them.
        val changedNodes = GrowableObjectList<Any?>()
        var opcodeIndex = 0
        var objectIndex = 0
        try {
            try {
                while (opcodeIndex < opcodeSize) {
                    when (opcodes.get(opcodeIndex++)) {
                        Up -> {
                            navigator.push(objects.get(objectIndex++) as N)
                        }

                        Side -> {
                            // Reading the callback first matches the order in which dispatchTo
                            // stored it.
                            val process = objects.get(objectIndex++) as (Any?, Any?) -> Unit

                            navigator.dispatchTo(
                                objects.get(objectIndex++),
                                process,
                            )

                        }

                        Insert -> {
                            // The index and the node are consumed without being applied.
                            opcodes.get(opcodeIndex++)
                            objects.get(objectIndex++) as LayoutNodeInfo
                        }

                        UpdateNode -> {
                            navigator.replace(
                                opcodes.get(opcodeIndex++),
                                objects.get(objectIndex++) as N,
                            )
                        }

                        NotifyNodeChanged -> {
                            val nodeToChange = navigator.currentNode
                            // A Releasable node is disposed only if it was still listed in
                            // pendingReleases, and removing it from that list prevents a second
                            // disposal along this path. The node is then recorded and notified
                            // whether or not it was disposed.
                            if (nodeToChange is Releasable && source.pendingReleases.remove(nodeToChange))
                                nodeToChange.dispose()
                            changedNodes.add(nodeToChange)
                            navigator.notifyNodeChanged()
                        }

                        Move -> {
                            // Kotlin evaluates the arguments left to right, so they come out as
                            // from, to, count, the order move wrote them.
                            navigator.move(
                                opcodes.get(opcodeIndex++),
                                opcodes.get(opcodeIndex++),
                                opcodes.get(opcodeIndex++),
                            )
                        }

                        Remove -> {
                            // Arguments are read as index then count, the order remove wrote them.
                            navigator.remove(
                                opcodes.get(opcodeIndex++),
                                opcodes.get(opcodeIndex++),
                            )
                        }

                        // Reuse carries no arguments.
                        Reuse -> {
                            navigator.reuse()
                        }

                        Clear -> {
                            navigator.clear()
                        }
                    }
                }
                // Any unread objects mean the opcode and object streams disagree on counts.
                if (objectIndex != objects.size) androidx.compose.runtime.composeImmediateRuntimeError("Applier operation size mismatch")
                // The lists are cleared only after a full pass, so after a failure the recorded
                // operations remain in place.
                objects.clear()
                opcodes.size = 0
            } catch (e: Exception) {
                // Reports the index of the opcode that failed together with the recorded state.
                throw ApplierReplayException(objects, changedNodes, opcodes, opcodeIndex - 1, e)
            }
        } finally {
            // Runs after both success and failure, leaving the navigator in its reset state.
            navigator.reset()
        }
    }

    companion object {
        /**
         * The opcodes must be distinct, because replay selects a branch by value. The values 0
         * through 8 are each used once.
         */
        const val Up = 1
        const val Clear = 0
        const val Remove = 2
        const val Move = 3
        const val Reuse = 4
        const val NotifyNodeChanged = 8
        const val UpdateNode = 5
        const val Insert = 6
        const val Side = 7
    }
}
