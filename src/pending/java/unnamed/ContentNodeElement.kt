/*
 * A modifier element that holds nine drawing settings for a ContentNode. create builds a node and
 * copies each setting into it, and update pushes the same settings into an existing node. equals
 * and hashCode cover all nine values, so two elements built with the same settings compare equal
 * and hash alike.
 */
package unnamed

private class ContentNodeElement(
    val shape: ContentShape,
    val density: Orientation,
    val isEnabledFlag: Boolean,
    val isVisibleFlag: Boolean,
    val colorSpec: ColorSpec?,
    val borderSpec: ItemState?,
    val fillSpec: FillSpec?,
    val isClipped: Boolean,
    val sizeSpec: Stream?,
) : ModifierNodeElement<ContentNode>() {
    /**
     * Assigns each setting field by field on a new ContentNode, matching names one to one.
     */
    override fun create(): ContentNode {
        return ContentNode().also { contentNode ->
            contentNode.shape = this.shape
            contentNode.density = this.density
            contentNode.isEnabledFlag = this.isEnabledFlag
            contentNode.isVisibleFlag = this.isVisibleFlag
            contentNode.colorSpec = this.colorSpec
            contentNode.borderSpec = this.borderSpec
            contentNode.fillSpec = this.fillSpec
            contentNode.isClipped = this.isClipped
            contentNode.sizeSpec = this.sizeSpec
        }
    }

    override fun update(node: ContentNode) {
        // The arguments are passed by position in the order ContentNode.update declares, which
        // differs from this constructor's order, so reordering either side needs matching changes
        // here.
        node.update(fillSpec, colorSpec, borderSpec, density, sizeSpec, shape, isClipped, isEnabledFlag, isVisibleFlag)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is ContentNodeElement) return false
        // Every field is compared with ==, so nullable specs match when both are null.
        return shape == other.shape && density == other.density && isEnabledFlag == other.isEnabledFlag && isVisibleFlag == other.isVisibleFlag && colorSpec == other.colorSpec && borderSpec == other.borderSpec && fillSpec == other.fillSpec && isClipped == other.isClipped && sizeSpec == other.sizeSpec
    }

    override fun hashCode(): Int {
        // Uses the same nine fields as equals, combined with the 31 multiplier, so equal elements
        // always give equal hashes.
        var result = shape.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + isEnabledFlag.hashCode()
        result = 31 * result + isVisibleFlag.hashCode()
        // colorSpec may be null; Kotlin's nullable hashCode gives 0 for it, and the same holds for
        // the other nullable specs.
        result = 31 * result + colorSpec.hashCode()
        result = 31 * result + borderSpec.hashCode()
        result = 31 * result + fillSpec.hashCode()
        result = 31 * result + isClipped.hashCode()
        result = 31 * result + sizeSpec.hashCode()
        return result
    }

}
