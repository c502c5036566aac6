/*
 * Turns an entity-capabilities element into a PacketExtension. It reads the node, ver and hash
 * attributes where the parser stands and returns an anonymous extension that writes them back as a
 * c element in the caps namespace.
 */
package unnamed;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * Parses entity capabilities (http://jabber.org/protocol/caps, XEP-0115): the "c" element with its node, ver and
 * hash attributes.
 */
public class CapsExtensionProvider implements PacketExtensionProvider {
    public static final String NAMESPACE = "http://jabber.org/protocol/caps";

    @Override
    public PacketExtension parseExtension(XmlPullParser parser) {
        // Attributes are read with an empty namespace, and a missing one comes back as null.
        final String node = parser.getAttributeValue("", "node");
        final String ver = parser.getAttributeValue("", "ver");
        final String hash = parser.getAttributeValue("", "hash");
        // The extension captures only the three strings, not the parser, so it can be serialized
        // after parsing ends.
        return new PacketExtension() {
            @Override
            public String getElementName() {
                return "c";
            }

            @Override
            public String getNamespace() {
                return NAMESPACE;
            }

            @Override
            public String toXML() {
                // hash is written only when present, while node and ver are always written, each
                // escaped for XML. For example, node n, ver v and no hash give a c element with
                // node="n" ver="v".
                return "<c xmlns=\"" + NAMESPACE + "\""
                        + (hash == null ? "" : " hash=\"" + StringUtils.escapeForXML(hash) + "\"") + " node=\""
                        + StringUtils.escapeForXML(node) + "\" ver=\"" + StringUtils.escapeForXML(ver) + "\"/>";
            }
        };
    }
}
