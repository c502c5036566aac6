package unnamed

/**
 * Subclass of VerticalAnchorConstraint that adds nothing, passing parent and index straight
 * through.
 */
class ElevatedLayer(
    parent: AnchorParent,
    index: Int
) : VerticalAnchorConstraint(parent, index)
