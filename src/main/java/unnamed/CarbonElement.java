/*
 * Models a message-carbon wrapper and its parser. The Provider reads from the wrapper's start tag
 * to its matching end tag and parses any nested forwarded element through
 * ForwardedElement.Provider. It then builds a CarbonElement named after whatever the wrapper tag
 * was called. toXML writes the same wrapper back with the forwarded content inside.
 */
package unnamed;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * A message carbon (urn:xmpp:carbons:2, XEP-0280): a "sent" or "received" copy of a message of another resource of
 * the same account, carried in a forwarded element.
 */
public class CarbonElement implements PacketExtension {
    public static final String NAMESPACE = "urn:xmpp:carbons:2";
    /**
     * Comes from the parsed tag, so sent and received copies share this class.
     */
    private final String name;
    private final ForwardedElement forwarded;

    public CarbonElement(String name, ForwardedElement forwarded) {
        this.name = name;
        this.forwarded = forwarded;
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
        // A null forwarded yields an empty wrapper, such as an empty received element in this
        // namespace.
        return "<" + name + " xmlns=\"" + NAMESPACE + "\">" + (forwarded == null ? "" : forwarded.toXML())
                + "</" + name + ">";
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            // Read before advancing, while the parser still sits on the wrapper's start tag.
            String name = parser.getName();
            ForwardedElement forwarded = null;
            while (true) {
                int event = parser.next();
                // If several forwarded children appear, each overwrites the last, so only the
                // final one is kept.
                if (event == XmlPullParser.START_TAG && parser.getName().equals("forwarded")) {
                    forwarded = (ForwardedElement) new ForwardedElement.Provider().parseExtension(parser);
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals(name)) {
                    return new CarbonElement(name, forwarded);
                }
            }
        }
    }
}
