/*
 * Builds a new semantics node for each create call, each with its own fresh node tree, from the
 * held layout info and listener scope.
 */
package unnamed

/**
 * Creates [SemanticsNode] instances for the held [LayoutNodeInfo].
 */
internal class LvbFactory(
    private val config: LayoutNodeInfo,
    private val scope: EmptyEventListener,
    configSource: IntObjectMapSource
) {
    val configFlow: IntObjectMap2<LayoutNodeInfo> = configSource

    val eventChannel = EventQueue<EventListener2>(2)

    fun create(): SemanticsNode {
        val semanticsGraph = SemanticsNodeTree()
        return SemanticsNode(scope, false, config, semanticsGraph)
    }
}
