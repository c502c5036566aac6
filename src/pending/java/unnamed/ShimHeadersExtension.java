/*
 * Builds a headers packet extension in the shim namespace whose XML wraps each header's own XML in
 * list order.
 */
package unnamed;

import java.util.List;

import org.jivesoftware.smack.packet.PacketExtension;

public final class ShimHeadersExtension implements PacketExtension {
    public List headers;

    @Override
    public final String getElementName() {
        return "headers";
    }

    @Override
    public final String getNamespace() {
        return "http://jabber.org/protocol/shim";
    }

    @Override
    public final String toXML() {
        StringBuilder b = new StringBuilder();
        b.append("<headers xmlns='http://jabber.org/protocol/shim'>");
        // headers must be set and hold only Header2 entries; an empty list gives just the opening
        // and closing tags.
        for (Object header2 : headers) {
            b.append(((Header2) header2).toXML());
        }
        b.append("</headers>");
        return b.toString();
    }
}
