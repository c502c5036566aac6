/*
 * Reads a roster extension from XML until the closing x element. Each item start tag begins a new
 * record with its jid and name attributes. Nested group elements add group names to that record,
 * and the item's end tag appends the finished RosterItem to the extension's list.
 */
package unnamed;

import java.util.ArrayList;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.xmlpull.v1.XmlPullParser;

public final class RosterItemsProvider implements PacketExtensionProvider {
    @Override
    public final PacketExtension parseExtension(XmlPullParser parser) throws Exception {
        RosterExtension extension = new RosterExtension();
        extension.items = new ArrayList();
        String jid = "";
        String name = "";
        ArrayList groups = new ArrayList();
        boolean done = false;
        while (!done) {
            int next = parser.next();
            // 2 and 3 are XmlPullParser START_TAG and END_TAG.
            if (next == 2) {
                if (parser.getName().equals("item")) {
                    // Groups are reset for each item so names don't carry over. An attribute the
                    // item lacks comes back as null.
                    groups = new ArrayList();
                    jid = parser.getAttributeValue("", "jid");
                    name = parser.getAttributeValue("", "name");
                }
                if (parser.getName().equals("group")) {
                    // nextText consumes the text and stops on the group's end tag, which the
                    // end-tag branch then ignores.
                    groups.add(parser.nextText());
                }
            } else if (next == 3) {
                if (parser.getName().equals("item")) {
                    RosterItem item = new RosterItem(jid, name, (String[]) groups.toArray(new String[groups.size()]));
                    // Appends to the items list while holding the list's lock.
                    synchronized (extension.items) {
                        extension.items.add(item);
                    }
                }
                if (parser.getName().equals("x")) {
                    done = true;
                }
            }
        }
        return extension;
    }
}
