/*
 * Contract for nodes that expose a name and a linkChildren step taking a child list and a parent
 * list.
 */
package unnamed;

import java.util.List;

public interface NamedTreeNode {
    void linkChildren(List<NamedTreeNode> childList, List<NamedTreeNode> parentList);
    String getName();
}
