/*
 * Deferred action that finds the layout node behind a tracked modifier node and asks that node's
 * registry to reattach it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reattaches the tracked node's layout node. Released nodes are skipped.
 */
public final class NodeReattachAction implements Function0 {
    public final TrackedNode $lookaheadTracker;

    public NodeReattachAction(TrackedNode trackedNode) {
        this.$lookaheadTracker = trackedNode;
    }

    @Override
    public final Object invoke() {
        LayoutNodeInfo layoutNode = ModifierNodeUtils.requireLayoutNode(this.$lookaheadTracker);
        // The check keeps a node that has been released from being reattached.
        if (!layoutNode.isReleased) {
            NodeRegistry.forNode(layoutNode).reattach(layoutNode);
        }
        return Unit.INSTANCE;
    }
}
