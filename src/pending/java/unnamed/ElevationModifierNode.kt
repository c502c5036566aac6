/*
 * Writes this node's elevation and clip into the parent data, reusing an existing
 * ElevationParentData or creating one when the parent data is null or another type.
 */
package unnamed

class ElevationModifierNode : ModifierNodeBase(), ParentDataNode {
    var elevation: Float = 0f
    var clip: Boolean = false

    override fun modifyParentData(density: DensityScope, parentData: Any?): Any? {
        return (parentData as? ElevationParentData ?: ElevationParentData(0))
            .apply {
                elevation = this@ElevationModifierNode.elevation
                clip = this@ElevationModifierNode.clip
            }
    }
}
