/*
 * Looks up the Completed key in a node's semantics config through getOrNull and returns that
 * value.
 */
package unnamed

private val CompletedValueGetter: (SemanticsNode) -> Any? = { semanticsNode ->
    semanticsNode.config.getOrNull(SemanticsKeys.Completed)
}
