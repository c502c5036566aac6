/*
 * Gives true only when the node has semantics and they are enabled; null semantics gives false.
 */
package unnamed

private val IsEnabledGetter: (LayoutNodeInfo) -> Any? = { npi: LayoutNodeInfo ->
    val semantics = npi.semantics
    semantics != null && semantics.isEnabled
}
