/*
 * Serializes and parses the XEP-0297 forwarded wrapper for Smack. toXML writes the optional delay
 * and then the carried packet. The nested Provider rebuilds an element from a parser placed inside
 * the forwarded tag.
 */
package unnamed;

import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * A forwarded stanza (urn:xmpp:forward:0, XEP-0297): the message it carries and, when given, its delay element.
 */
public class ForwardedElement implements PacketExtension {
    public static final String NAMESPACE = "urn:xmpp:forward:0";
    private final PacketExtension delay;
    private final Packet packet;

    public ForwardedElement(PacketExtension delay, Packet packet) {
        this.delay = delay;
        this.packet = packet;
    }

    @Override
    public String getElementName() {
        return "forwarded";
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String toXML() {
        // A null delay or packet is left out. For example, with no delay the output is the
        // forwarded tag holding only the message's XML.
        return "<forwarded xmlns=\"" + NAMESPACE + "\">" + (delay == null ? "" : delay.toXML())
                + (packet == null ? "" : packet.toXML()) + "</forwarded>";
    }

    public static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            PacketExtension delay = null;
            Packet packet = null;
            // Reads events until the closing forwarded tag. The message and the delay may come in
            // either order, and a later one of the same kind replaces the earlier one.
            while (true) {
                int event = parser.next();
                if (event == XmlPullParser.START_TAG && parser.getName().equals("message")) {
                    // parseMessage reads the whole message subtree, so end tags inside it never
                    // reach the forwarded check.
                    packet = PacketParserUtils.parseMessage(parser);
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("delay")) {
                    delay = PacketParserUtils.parsePacketExtension("delay", parser.getNamespace(), parser);
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("forwarded")) {
                    return new ForwardedElement(delay, packet);
                }
            }
        }
    }
}
