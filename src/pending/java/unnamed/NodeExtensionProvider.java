/*
 * Builds a NodeExtension from a parsed element: its type comes from the element name and
 * namespace, and its node from the "node" attribute. The attribute map must be a HashMap, or the
 * cast fails.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.PacketExtension;

public final class NodeExtensionProvider extends PacketExtensionProvider2
{
    @Override
    public final PacketExtension createExtension(String elementName, String namespace, Map<String, String> attributeMap, List<? extends PacketExtension> list)
    {
        return new NodeExtension(PubSubElementType.valueOfFromElemName(elementName, namespace), (String) ((HashMap) attributeMap).get("node"));
    }
}
