/*
 * Element that serializes its list of child items inside its own tag when it has any. With no
 * children, or a null list, it falls back to the parent class's XML.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ParentElement extends NodeElement
{
    public List<ItemElement> children;
    
    public ParentElement(final ElementType elementType, final String node) {
        super(elementType, node);
    }
    
    @Override
    public String toXML() {
        if (this.children != null && this.children.size() != 0) {
            final StringBuilder builder = new StringBuilder("<").append(this.elementType.getElementName());
            // The node attribute is written only when node is non-null, and children are appended
            // in list order.
            if (this.node != null) {
                AppendHelper.append(builder, " node='", this.node, "'");
            }
            builder.append(">");
            final Iterator<ItemElement> iterator = this.children.iterator();
            while (iterator.hasNext()) {
                builder.append(iterator.next().toXML());
            }
            builder.append("</").append(this.elementType.getElementName()).append(">");
            return builder.toString();
        }
        // An empty or null child list gives the parent class's form, not an empty open and close
        // pair.
        return super.toXML();
    }
}
