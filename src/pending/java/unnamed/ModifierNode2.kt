/*
 * Modifier node with optional attachment state; its value is always TraverseKeys.key.
 */
package unnamed

class ModifierNode2 : ModifierNodeBase(), ValueProvider3 {
    var state: NodeAttachment? = null
    override val value: Any
        get() = TraverseKeys.key
}
