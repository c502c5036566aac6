/*
 * Builds the XML for a message event extension. Each true flag adds one empty child element, and
 * an optional escaped id follows them. The two getters report the element name and namespace that
 * toXML writes.
 */
package unnamed;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;

/**
 * Message event element x in the jabber:x:event namespace.
 */
public final class MessageEventExtension
        implements PacketExtension {
    public boolean composing;
    public boolean delivered;
    public boolean displayed;
    public String id;
    public boolean offline;

    @Override
    public final String getElementName() {
        return "x";
    }

    @Override
    public final String getNamespace() {
        return "jabber:x:event";
    }

    @Override
    public final String toXML() {
        StringBuilder sb = new StringBuilder(
                "<x xmlns=\"jabber:x:event\">");
        // Children always appear in the order offline, delivered, displayed, composing, then id. A
        // false flag adds nothing, so with no flags and no id the result is an empty x element.
        if (this.offline) {
            sb.append("<offline/>");
        }
        if (this.delivered) {
            sb.append("<delivered/>");
        }
        if (this.displayed) {
            sb.append("<displayed/>");
        }
        if (this.composing) {
            sb.append("<composing/>");
        }
        // A null id leaves out the id element. Otherwise the text is XML-escaped before it is
        // appended.
        if (this.id != null) {
            sb.append("<id>");
            sb.append(StringUtils.escapeForXML(this.id));
            sb.append("</id>");
        }
        sb.append("</x>");
        return sb.toString();
    }
}
