/*
 * Serializes a receipt to XML and, through its Provider, builds one from the element the parser
 * stands on; the element name passes through unchanged, so one class serves both kinds.
 */
package unnamed;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * A message delivery receipt (urn:xmpp:receipts, XEP-0184): a "request", or a "received" that names the id of the
 * message it acknowledges.
 */
public class ReceiptElement implements PacketExtension {
    public static final String NAMESPACE = "urn:xmpp:receipts";
    private final String name;
    private final String id;

    public ReceiptElement(String name, String id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String getElementName() {
        return name;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String toXML() {
        // A null id leaves the attribute out; otherwise it is escaped, so received with id m1
        // gives <received xmlns="urn:xmpp:receipts" id="m1"/>.
        String idAttribute = id == null ? "" : " id=\"" + StringUtils.escapeForXML(id) + "\"";
        return "<" + name + " xmlns=\"" + NAMESPACE + "\"" + idAttribute + "/>";
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) {
            // A missing id attribute comes back null, which toXML then omits.
            return new ReceiptElement(parser.getName(), parser.getAttributeValue("", "id"));
        }
    }
}
