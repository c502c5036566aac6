/*
 * Reports whether a node's layoutFlags has flag 8 set, returning the Boolean as Any?.
 */
package unnamed

internal val FlagExtractor: (LayoutNodeInfo) -> Any? = { nodeInfo ->
    nodeInfo.layoutFlags.hasFlag(8)
}
