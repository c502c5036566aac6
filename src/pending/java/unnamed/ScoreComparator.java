/*
 * Sorts by the node's style zIndex ascending and breaks ties by getDepth ascending. For example,
 * with equal zIndex, depths 3 and 1 put depth 1 first.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        LayoutNodeInfo lhs = (LayoutNodeInfo) a;
        LayoutNodeInfo rhs = (LayoutNodeInfo) b;
        float lhsScore = lhs.node.style.zIndex;
        float rhsScore = rhs.node.style.zIndex;
        if (lhsScore != rhsScore) {
            return Float.compare(lhsScore, rhsScore);
        }
        return Intrinsics.compare(lhs.getDepth(), rhs.getDepth());
    }
}
