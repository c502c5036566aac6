/*
 * Builds a PubSubItemsExtension from a parsed element, taking the node name from the "node"
 * attribute and using the already parsed child extensions as its items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.PacketExtension;

public final class ItemsExtensionProvider extends PacketExtensionProvider2 {
    @Override
    public final PacketExtension createExtension(String elementName, String namespace, Map<String, String> attributes, List<? extends PacketExtension> items) {
        PubSubItemsExtension.ElementType elementType = ((PubSubItemsExtension.ElementType) null).items;
        String node = attributes.get("node");
        NodeElementType nodeElement = elementType.getNodeElement();
        PubSubItemsExtension extension = new PubSubItemsExtension(nodeElement, node);
        // The list is cast rather than copied, so callers must pass an ArrayList.
        extension.items = (ArrayList) items;
        return extension;
    }
}
