/*
 * Parses the children of an x packet extension in Smack, setting a flag for each composing,
 * delivered, displayed or offline tag it meets and reading the text of an id tag. Parsing
 * continues until the closing x tag, and all flags start false.
 */
package unnamed;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.xmlpull.v1.XmlPullParser;

public final class EventPacketExtensionProvider implements PacketExtensionProvider {
    @Override
    public final PacketExtension parseExtension(XmlPullParser parser) throws Exception {
        EventPacketExtension packet = new EventPacketExtension();
        int done = 0;
        packet.offline = false;
        packet.delivered = false;
        packet.displayed = false;
        packet.composing = false;
        packet.id = null;
        while (done == 0) {
            int next = parser.next();
            // 2 is XmlPullParser.START_TAG. Every recognised name sets its field, and any other
            // start tag is passed over.
            if (next == 2) {
                if (parser.getName().equals("id")) {
                    // nextText leaves the parser on the id end tag, so the name checks below still
                    // see id and match none of the flags.
                    packet.id = parser.nextText();
                }
                if (parser.getName().equals("composing")) {
                    packet.composing = true;
                }
                if (parser.getName().equals("delivered")) {
                    packet.delivered = true;
                }
                if (parser.getName().equals("displayed")) {
                    packet.displayed = true;
                }
                if (parser.getName().equals("offline")) {
                    packet.offline = true;
                }
                continue;
            }
            // 3 is END_TAG, and only the closing x tag ends the loop, so the end tags of children
            // do not.
            if (next == 3 && parser.getName().equals("x")) {
                done = 1;
            }
        }
        return packet;
    }
}
