/*
 * Parses an extension element and keeps its id and node attributes. An element with no children
 * yields a NodeIdExtension. Otherwise the first child is handed to the provider registered for its
 * name and namespace. If no provider is registered, the child is rebuilt as raw XML text inside a
 * MessagePayloadExtension. In both of those cases the result is wrapped in an IdentifiedExtension
 * together with the id and node.
 */
package unnamed;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

public final class ExtensionParser implements PacketExtensionProvider {

    @Override
    public final PacketExtension parseExtension(XmlPullParser parser) throws Exception {
        // The attributes are read before next() moves the parser off the outer start tag; an
        // attribute that is absent yields null.
        String id = parser.getAttributeValue(null, "id");
        String node = parser.getAttributeValue(null, "node");
        String elementName = parser.getName();
        int eventType = parser.next();
        // An end tag straight after the start tag means the element is empty, so only the id and
        // node are kept.
        if (eventType == XmlPullParser.END_TAG) {
            return new NodeIdExtension(id, node);
        }
        String childElementName = parser.getName();
        String namespace = parser.getNamespace();
        if (ProviderManager.getInstance().getExtensionProvider(childElementName, namespace) == null) {
            boolean done = false;
            boolean ignoreElement = false;

            StringBuilder outerXml = new StringBuilder();

            // No provider is registered, so the raw XML of the child element is kept as payload.
            while (!done) {
                // The walk ends at an end tag bearing the outer element's name, and that tag is
                // not written into the payload. eventType is refreshed only at the bottom of the
                // loop.
                if (eventType == XmlPullParser.END_TAG && parser.getName().equals(elementName)) {
                    done = true;
                } else if (parser.getEventType() == XmlPullParser.START_TAG) {
                    outerXml.append("<").append(parser.getName());

                    // Only elements named like the first child get an xmlns attribute, and only
                    // when that namespace is non-empty.
                    if (parser.getName().equals(childElementName) && namespace.length() > 0) {
                        XmlStringUtils.appendParts(outerXml, " xmlns=\"", namespace, "\"");
                    }

                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        // Attribute values are escaped again, because the parser returns them
                        // decoded.
                        outerXml.append(" ").append(parser.getAttributeName(i)).append("=\"").append(StringUtils.escapeForXML(parser.getAttributeValue(i))).append("\"");
                    }

                    // A self-closing tag is written ending in "/>". The END_TAG the parser reports
                    // for it is then skipped through ignoreElement, so no closing tag is written
                    // twice. For example, the content <x xmlns="urn:x"><y/>hi</x> is reproduced
                    // exactly.
                    if (parser.isEmptyElementTag()) {
                        outerXml.append("/>");
                        ignoreElement = true;
                    } else {
                        outerXml.append(">");
                    }
                } else if (parser.getEventType() == XmlPullParser.END_TAG) {
                    if (ignoreElement) {
                        ignoreElement = false;
                    } else {
                        outerXml.append("</").append(parser.getName()).append(">");
                    }
                } else if (parser.getEventType() == XmlPullParser.TEXT) {
                    // Text is appended XML-escaped, as the parser returns it decoded.
                    outerXml.append(StringUtils.escapeForXML(parser.getText()));
                }
                eventType = parser.next();
            }

            MessagePayloadExtension extension = new MessagePayloadExtension();
            extension.elementName = childElementName;
            extension.payload = outerXml.toString();
            extension.namespace = namespace;
            return new IdentifiedExtension<>(id, node, extension);
        }
        // A registered provider parses the child starting from the parser's current position.
        PacketExtension extension = PacketParserUtils.parsePacketExtension(childElementName, namespace, parser);
        return new IdentifiedExtension<>(id, node, extension);
    }
}
