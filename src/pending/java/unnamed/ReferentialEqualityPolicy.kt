/*
 * Implements an equality policy that counts two values as equal only when they are the same
 * instance, and also carries static helpers for semantics trees and selection. The main helper
 * walks the tree from its root and fills an int-keyed map: each placed, attached node whose touch
 * bounds still overlap the space not yet claimed is stored with that overlapping rectangle, and
 * the root goes under key -1. Children are visited from last to first, and each node important for
 * accessibility subtracts its bounds from the shared space afterwards. A merging node clipped by
 * its nearest scrolling ancestor instead hands its children to a second walk bounded by its own
 * bounds. nextSelection picks the next enum value for a toggle or a cycling step.
 */
package unnamed

import android.os.Trace

/**
 * The referential equality policy considers two states equal if they are the same instance using === equality.
 *
 * Also holds the helpers that collect the semantics nodes not covered by other nodes, keyed by node id.
 */
object ReferentialEqualityPolicy : EqualityPolicy<Any?> {

    /** Bounds given to a fake node whose parent is missing or not placed. */
    @JvmField
    val DEFAULT_FAKE_NODE_BOUNDS = Rect(0.0f, 0.0f, 10.0f, 10.0f)

    /**
     * Returns the shared empty map when the root's layout node is not placed or not attached.
     * Otherwise it returns a new map that, by the rules of findAllSemanticNodesRecursive, always
     * holds a -1 entry for the root.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getAllUncoveredSemanticsNodesToIntObjectMap(
        owner: SemanticsOwner,
        filter: Function1<SemanticsNode, Any?>,
    ): MutableIntObjectMap<SemanticsNodeWithAdjustedBounds> {
        // The finally block ends the trace section on every exit, including the early empty return
        // and any exception, so begin and end stay paired.
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
        try {
            val root = owner.rootNode()
            val layoutNode = root.layoutNode
            if (layoutNode.isPlaced() && layoutNode.isAttached()) {
                val rootBounds = root.boundsInRoot()
                val nodes = MutableIntObjectMap<SemanticsNodeWithAdjustedBounds>(48)
                val unaccountedSpace = ClipRegion()
                unaccountedSpace.set(IntRects.roundToIntRect(rootBounds))
                // The fresh ClipRegion passed as region is scratch space shared by the whole walk:
                // each call sets it before use and reads its bounds before recursing. The
                // uncovered space starts as the rounded root bounds and only shrinks.
                findAllSemanticNodesRecursive(filter, nodes, ClipRegion(), unaccountedSpace, root, root)
                return nodes
            }
            return IntObjectMaps.EMPTY as MutableIntObjectMap<SemanticsNodeWithAdjustedBounds>
        } finally {
            Trace.endSection()
        }
    }

    /** Collects the nodes below a clipping ancestor; the root is stored under -1. */
    @JvmStatic
    fun findAllSemanticNodesWithinClip(
        filter: Function1<SemanticsNode, Any?>,
        nodes: MutableIntObjectMap<SemanticsNodeWithAdjustedBounds>,
        region: ClipRegion,
        clipSpace: ClipRegion,
        root: SemanticsNode,
        currentNode: SemanticsNode,
    ) {
        val layoutNode = currentNode.layoutNode
        // A node that is not placed, not attached, or reached once the clip space's region is
        // empty is skipped with its subtree. The exception is a fake node, which still gets an
        // entry using its parent's bounds.
        if (layoutNode.isPlaced() && layoutNode.isAttached() && !clipSpace.region.isEmpty()) {
            var bounds = currentNode.touchBoundsInRoot()
            // Empty touch bounds fall back to the outer coordinator's bounding box within the root
            // coordinates when there is no outer semantics modifier. Otherwise they fall back to
            // touch bounds from that modifier's node, with the second argument true only when the
            // config has an onClick action.
            if (bounds.isEmpty()) {
                val semanticsModifier = currentNode.outerSemanticsModifier()
                bounds = if (semanticsModifier == null) {
                    val coordinator = layoutNode.nodes.outerCoordinator
                    LayoutCoordinatesUtils.findRootCoordinates(coordinator).localBoundingBoxOf(coordinator, false)
                } else {
                    TouchBounds.touchBoundsInRoot(
                        semanticsModifier.getNode(),
                        SemanticsConfigs.getOrNull(currentNode.unmergedConfig, SemanticsActions.onClick) != null,
                        false
                    )
                }
            }
            val intBounds = IntRects.roundToIntRect(bounds)
            region.set(intBounds)
            if (region.intersect(clipSpace)) {
                val id = currentNode.id
                // The clipped rectangle is read from region before the loop below, because the
                // loop passes the same region to the children and lets them overwrite it.
                nodes.set(if (id == root.id) -1 else id, SemanticsNodeWithAdjustedBounds(currentNode, region.bounds()))
                // Children run from the last index down to 0. The filter must return a Boolean,
                // and true skips the child together with its whole subtree.
                val children = SemanticsNode.childrenOf(4, currentNode)
                for (i in children.size - 1 downTo 0) {
                    if (!(filter.invoke(children[i]) as Boolean)) {
                        findAllSemanticNodesWithinClip(filter, nodes, region, clipSpace, root, children[i])
                    }
                }
                if (isImportantForAccessibility(currentNode)) {
                    // The full rounded bounds are removed, not the clipped rectangle. Removal
                    // happens only after the children are visited, so a node never shuts out its
                    // own descendants.
                    clipSpace.subtract(intBounds)
                    return
                }
            }
        } else if (currentNode.isFake()) {
            addFakeNodeWithParentBounds(nodes, root, currentNode)
        }
    }

    @JvmStatic
    fun addFakeNodeWithParentBounds(
        nodes: MutableIntObjectMap<SemanticsNodeWithAdjustedBounds>,
        root: SemanticsNode,
        node: SemanticsNode,
    ) {
        // A fake node is not clipped. It takes its parent's root bounds when the parent exists
        // with a placed layout node; otherwise it takes the fixed default rectangle. The chosen
        // bounds are rounded to an int rectangle and stored under -1 if the node is the root.
        val parent = node.parent()
        val parentLayoutNode = parent?.layoutNode
        val parentBounds = if (parent != null && parentLayoutNode != null && parentLayoutNode.isPlaced()) {
            parent.boundsInRoot()
        } else {
            DEFAULT_FAKE_NODE_BOUNDS
        }
        val id = node.id
        nodes.set(if (id == root.id) -1 else id, SemanticsNodeWithAdjustedBounds(node, IntRects.roundToIntRect(parentBounds)))
    }

    @JvmStatic
    fun findAllSemanticNodesRecursive(
        filter: Function1<SemanticsNode, Any?>,
        nodes: MutableIntObjectMap<SemanticsNodeWithAdjustedBounds>,
        region: ClipRegion,
        unaccountedSpace: ClipRegion,
        root: SemanticsNode,
        currentNode: SemanticsNode,
    ) {
        val rootId = root.id
        val layoutNode = currentNode.layoutNode
        val config = currentNode.unmergedConfig
        var id = currentNode.id
        val isPlacedAndAttached = layoutNode.isPlaced() && layoutNode.isAttached()
        // The root passes this test even when the uncovered space is already empty, and every node
        // must be placed and attached or fake. Nodes failing it are dropped with their subtree;
        // unlike in findAllSemanticNodesWithinClip, a fake node here gets no fallback entry.
        if ((!unaccountedSpace.region.isEmpty() || id == rootId) && (isPlacedAndAttached || currentNode.isFake())) {
            val bounds = IntRects.roundToIntRect(currentNode.touchBoundsInRoot())
            region.set(bounds)
            // The root node is stored under -1.
            if (id == rootId) {
                id = -1
            }
            if (region.intersect(unaccountedSpace)) {
                // Stored before the children run, because they reuse region.
                nodes.set(id, SemanticsNodeWithAdjustedBounds(currentNode, region.bounds()))
                val children = SemanticsNode.childrenOf(4, currentNode)
                var clippedByAncestor = false
                // Only a node that merges its descendants' semantics is checked against a
                // scrolling ancestor; all other nodes take the normal path below.
                if (config.isMergingSemanticsOfDescendants) {
                    // Closest ancestor with a scroll range, which may clip this node.
                    var ancestor = currentNode.parent()
                    // Walks up to the nearest ancestor whose own unmerged config has a horizontal
                    // or vertical scroll axis range. If there is none, ancestor ends null and
                    // clippedByAncestor stays false.
                    while (ancestor != null) {
                        val props = ancestor.unmergedConfig.props
                        if (props.containsKey(SemanticsProperties.horizontalScrollAxisRange) ||
                            props.containsKey(SemanticsProperties.verticalScrollAxisRange)
                        ) {
                            break
                        }
                        ancestor = ancestor.parent()
                    }
                    if (ancestor != null) {
                        var nodeCoordinator = currentNode.findCoordinatorToGetBounds()
                        // A coordinator whose tail is not attached counts as missing. If either
                        // coordinator is missing, the node counts as unclipped.
                        if (nodeCoordinator != null && !nodeCoordinator.getTail().isAttached) {
                            nodeCoordinator = null
                        }
                        var ancestorCoordinator = ancestor.findCoordinatorToGetBounds()
                        if (ancestorCoordinator != null && !ancestorCoordinator.getTail().isAttached) {
                            ancestorCoordinator = null
                        }
                        if (nodeCoordinator != null && ancestorCoordinator != null) {
                            val boundsInAncestor = ancestorCoordinator.localBoundingBoxOf(nodeCoordinator, false)
                            // The node's box in the ancestor's local coordinates is compared with
                            // its intersection with the ancestor's measured-size rectangle; they
                            // differ only when the node reaches past it. Example: with an ancestor
                            // measuring 100 by 200 and a node box from (0, 150) to (100, 250), the
                            // intersection stops at y 200, so the node counts as clipped.
                            clippedByAncestor = boundsInAncestor != boundsInAncestor.intersect(
                                Rects.fromOffsetAndSize(0L, IntSizes.toSize(ancestorCoordinator.measuredSize))
                            )
                        }
                    }
                    if (clippedByAncestor) {
                        // The clipped subtree gets its own clip space built from this node's
                        // bounds, using the same fallback as findAllSemanticNodesWithinClip, plus
                        // a fresh scratch region. Subtractions made by those descendants never
                        // reach unaccountedSpace.
                        val clipSpace = ClipRegion()
                        val semanticsModifier = currentNode.outerSemanticsModifier()
                        val clipBounds = if (semanticsModifier == null) {
                            val coordinator = layoutNode.nodes.outerCoordinator
                            LayoutCoordinatesUtils.findRootCoordinates(coordinator).localBoundingBoxOf(coordinator, false)
                        } else {
                            TouchBounds.touchBoundsInRoot(
                                semanticsModifier.getNode(),
                                SemanticsConfigs.getOrNull(config, SemanticsActions.onClick) != null,
                                false
                            )
                        }
                        clipSpace.set(IntRects.roundToIntRect(clipBounds))
                        for (i in children.size - 1 downTo 0) {
                            if (!(filter.invoke(children[i]) as Boolean)) {
                                findAllSemanticNodesWithinClip(filter, nodes, ClipRegion(), clipSpace, root, children[i])
                            }
                        }
                    }
                }
                if (!clippedByAncestor) {
                    for (i in children.size - 1 downTo 0) {
                        if (!(filter.invoke(children[i]) as Boolean)) {
                            findAllSemanticNodesRecursive(filter, nodes, region, unaccountedSpace, root, children[i])
                        }
                    }
                }
                if (isImportantForAccessibility(currentNode)) {
                    // A node that is not important leaves its area available to the siblings
                    // visited after it.
                    unaccountedSpace.subtract(bounds)
                    return
                }
            } else {
                if (currentNode.isFake()) {
                    addFakeNodeWithParentBounds(nodes, root, currentNode)
                    return
                }
                // The root is recorded even without overlap, using whatever region holds after the
                // failed intersect.
                if (id == -1) {
                    nodes.set(id, SemanticsNodeWithAdjustedBounds(currentNode, region.bounds()))
                }
            }
        }
    }

    @JvmStatic
    fun isHidden(node: SemanticsNode): Boolean {
        val coordinator = node.findCoordinatorToGetBounds()
        val props = node.unmergedConfig.props
        // A missing coordinator counts as not transparent.
        return (coordinator?.isTransparent() ?: false) ||
            props.containsKey(SemanticsProperties.invisibleToUser) ||
            props.containsKey(SemanticsProperties.hideFromAccessibility)
    }

    @JvmStatic
    fun isImportantForAccessibility(node: SemanticsNode): Boolean {
        if (isHidden(node)) {
            return false
        }
        val config = node.unmergedConfig
        // A merging node counts at once. Otherwise the node counts only if some key in its
        // unmerged props is flagged important.
        if (config.isMergingSemanticsOfDescendants) {
            return true
        }
        // Walks the hash map's slot groups; a slot byte below 0x80 holds a key.
        val props = config.props
        val keys = props.keys
        val metadata = props.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var slot = metadata[groupIndex]
                // Groups that fail this mask test are skipped without reading their bytes.
                if ((((slot.inv() shl 7) and slot) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // slotCount is 8 for every group before lastIndex and 7 at lastIndex, since
                    // inv() of the difference is negative only when the difference is 0. Example:
                    // metadata of size 3 gives lastIndex 1, so group 0 scans 8 slots and group 1
                    // scans 7.
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        if ((slot and 0xffL) < 0x80L) {
                            // The index is the group times 8 plus the slot position; for example,
                            // group 1, slot 3 gives index 11. Shifting right by 8 then moves the
                            // next byte into the low bits.
                            val index = (groupIndex shl 3) + j
                            if ((keys[index] as SemanticsPropertyKey<*>).isImportantForAccessibility) {
                                return true
                            }
                        }
                        slot = slot shr 8
                    }
                    if (slotCount != 8) {
                        return false
                    }
                }
                if (groupIndex == lastIndex) {
                    return false
                }
                groupIndex++
            }
        }
        return false
    }

    @JvmStatic
    fun nextSelection(
        values: Set<Any?>,
        primary: Enum<*>?,
        secondary: Enum<*>?,
        current: Enum<*>?,
        toggle: Boolean,
    ): Any? {
        if (toggle) {
            val available = if (values.contains(primary)) {
                primary
            } else if (values.contains(secondary)) {
                secondary
            } else {
                null
            }
            // Example: with values {A, B}, primary A, secondary B and current B, the result is
            // null. Any other non-null current is kept as it is.
            if (available == primary && current == secondary) {
                return null
            }
            if (current == null) {
                return available
            }
            return current
        }
        // Without toggle, returns the first element of values other than current, in the set's
        // iteration order, or null when nothing else remains. Example: values {A, B} with current
        // A gives B.
        val candidates: Iterable<Any?> = if (current != null) (values - current).toList() else values
        return candidates.firstOrNull()
    }

    /**
     * Two distinct instances with equal contents are not equal under this policy.
     */
    override fun areEqual(a: Any?, b: Any?): Boolean = a === b
    override fun toString(): String = "ReferentialEqualityPolicy"
}
