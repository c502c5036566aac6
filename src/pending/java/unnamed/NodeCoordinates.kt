/*
 * Presents a lookahead delegate as layout coordinates. Size comes from the delegate's width and
 * height, while window, screen and root conversions go through the real node coordinator shifted
 * by rootOffset. rootOffset is the lookahead position of the root lookahead delegate's origin
 * minus its real position, both seen from this node. localPositionOf covers three cases: two
 * lookahead coordinates sharing a lookahead ancestor, two without one, and any other coordinates,
 * which are reached through the lookahead root's parent. Parent accessors throw unless the node is
 * attached.
 */
package unnamed

class NodeCoordinates(val coordinator: LookaheadDelegate) : LayoutCoordinates {
    override val isAttached: Boolean
        get() = coordinator.nodeCoordinator.tail.isAttached

    override val parentLayoutCoordinates: LayoutCoordinates?
        get() {
            if (!isAttached) {
                throwIllegalStateException("LayoutCoordinate operations are only valid when isAttached is true")
            }
            // Starting from the layout node's outermost coordinator makes the parent lie outside
            // this node's whole chain; the result is null if that parent has no lookahead
            // delegate.
            return coordinator.nodeCoordinator.layoutNode.nodes.outerCoordinator.wrappedBy
                ?.lookaheadDelegate?.lookaheadLayoutCoordinates
        }

    override val parentCoordinates: LayoutCoordinates?
        get() {
            if (!isAttached) {
                throwIllegalStateException("LayoutCoordinate operations are only valid when isAttached is true")
            }
            // Steps out one coordinator from this delegate's own coordinator, not from the layout
            // node's outermost one.
            return coordinator.nodeCoordinator.wrappedBy?.lookaheadDelegate?.lookaheadLayoutCoordinates
        }

    override val size: IntSize
        get() {
            // Uses the lookahead width and height, not the real coordinator's measured size.
            return IntSize(coordinator.width, coordinator.height)
        }

    override fun windowToLocal(relativeToWindow: Offset): Offset {
        return coordinator.nodeCoordinator.windowToLocal(relativeToWindow) + rootOffset
    }

    override fun screenToLocal(relativeToScreen: Offset): Offset {
        return coordinator.nodeCoordinator.screenToLocal(relativeToScreen) + rootOffset
    }

    /**
     * Example: if the root origin sits at (-10, 0) in lookahead space and at (-4, 0) in real
     * space, rootOffset is (-6, 0).
     */
    val rootOffset: Offset
        get() {
            val root = rootLookaheadDelegate(coordinator)
            return localPositionOf(
                root.lookaheadLayoutCoordinates,
                Offset.Zero
            ) - coordinator.nodeCoordinator.localPositionOf(root.nodeCoordinator, Offset.Zero)
        }

    override fun localToRoot(relativeToLocal: Offset): Offset {
        return coordinator.nodeCoordinator.localToRoot(relativeToLocal + rootOffset)
    }

    override fun localToWindow(relativeToLocal: Offset): Offset {
        return coordinator.nodeCoordinator.localToWindow(relativeToLocal + rootOffset)
    }

    override fun localToScreen(relativeToLocal: Offset): Offset {
        return coordinator.nodeCoordinator.localToScreen(relativeToLocal + rootOffset)
    }

    override fun positionRelativeTo(ancestor: LayoutCoordinates, relativeToLocal: Offset): Offset {
        // Treats the ancestor as the source, so this is localPositionOf with the same point.
        return localPositionOf(ancestor, relativeToLocal)
    }

    override fun localPositionOf(
        sourceCoordinates: LayoutCoordinates,
        relativeToSource: Offset
    ): Offset {
        if (sourceCoordinates is NodeCoordinates) {
            val source = sourceCoordinates.coordinator
            val sourceNodeCoordinator = source.nodeCoordinator
            sourceNodeCoordinator.onCoordinatesUsed()
            val ancestorLookaheadCoordinator =
                coordinator.nodeCoordinator.findCommonAncestor(sourceNodeCoordinator).lookaheadDelegate
            // Example: source at (30, 20) in the ancestor, this node at (10, 5), point (2, 3)
            // gives (22, 18). Fractional point coordinates are rounded to whole pixels first.
            if (ancestorLookaheadCoordinator != null) {
                // both sides are measured against their common lookahead ancestor
                val position = source.positionInAncestor(ancestorLookaheadCoordinator, false) +
                        relativeToSource.round() -
                        coordinator.positionInAncestor(ancestorLookaheadCoordinator, false)
                return position.toOffset()
            }
            // no common lookahead ancestor: go through the parents of both lookahead roots
            val sourceRoot = rootLookaheadDelegate(source)
            val sourcePosition = source.positionInAncestor(sourceRoot, false) + sourceRoot.position +
                    relativeToSource.round()
            val localRoot = rootLookaheadDelegate(coordinator)
            val position = sourcePosition -
                    (coordinator.positionInAncestor(localRoot, false) + localRoot.position)
            // Throws if either lookahead root has no wrapping coordinator.
            val localParent = localRoot.nodeCoordinator.wrappedBy!!
            val sourceParent = sourceRoot.nodeCoordinator.wrappedBy!!
            return localParent.localPositionOf(sourceParent, position.toOffset())
        } else {
            // Any other coordinates: the point is first located against the lookahead root and
            // shifted by the root's position. Then the source origin's position in the root's
            // parent is added.
            val lookaheadRoot = rootLookaheadDelegate(coordinator)
            val rootCoordinator = lookaheadRoot.nodeCoordinator
            val fromParent = localPositionOf(
                lookaheadRoot.lookaheadLayoutCoordinates,
                relativeToSource
            ) - lookaheadRoot.position.toOffset()
            // A root coordinator with no parent serves as its own reference.
            val parent = rootCoordinator.parentCoordinates ?: rootCoordinator
            return fromParent + parent.localPositionOf(sourceCoordinates, Offset.Zero)
        }
    }

    override fun localBoundingBoxOf(
        sourceCoordinates: LayoutCoordinates,
        clipBounds: Boolean
    ): Rect {
        // Bounding boxes and matrix transforms use the real coordinator alone, with no rootOffset
        // shift.
        return coordinator.nodeCoordinator.localBoundingBoxOf(sourceCoordinates, clipBounds)
    }

    override fun transformToScreen(matrix: Matrix) {
        coordinator.nodeCoordinator.transformToScreen(matrix)
    }

    override fun transformFrom(sourceCoordinates: LayoutCoordinates, matrix: Matrix) {
        coordinator.nodeCoordinator.transformFrom(sourceCoordinates, matrix)
    }
}
