/*
 * Supplies a TreeNode's children to TreeTraversal; a null node or a null child collection yields
 * EmptyItems.INSTANCE, so callers never receive null.
 */
package unnamed;

import java.util.Collection;

public final class CollectionItemsProvider implements TreeTraversal.ChildSource {
    @Override
    public final Iterable children(Object obj) {
        TreeNode node = (TreeNode) obj;
        if (node != null) {
            Collection children = node.getChildren();
            if (children != null) {
                return children;
            }
        }
        return EmptyItems.INSTANCE;
    }
}
