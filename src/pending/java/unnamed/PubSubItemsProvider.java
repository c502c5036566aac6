/*
 * Smack IQ provider that parses a disco-items query into a DiscoverItems packet. It reads the
 * query's node attribute, then walks parser events. Each item start tag captures the jid, name,
 * node and action attributes, and the matching end tag turns them into an Item. The closing query
 * tag ends parsing.
 */
package unnamed;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smackx.packet.DiscoverItems;
import org.xmlpull.v1.XmlPullParser;

public final class PubSubItemsProvider implements IQProvider {
    @Override
    public final IQ parseIQ(XmlPullParser xmlPullParser) throws Exception {
        DiscoverItems pubSubItems = new DiscoverItems();
        // The empty namespace selects an attribute without a prefix; a missing attribute yields
        // null.
        pubSubItems.node = xmlPullParser.getAttributeValue("", "node");
        boolean done = false;
        String jid = "";
        String name = jid;
        String node = name;
        String action = node;
        while (!done) {
            int next = xmlPullParser.next();
            // 2 and 3 are XmlPullParser START_TAG and END_TAG.
            if (next == 2 && "item".equals(xmlPullParser.getName())) {
                // All four values are reassigned at every item start, so an attribute an item
                // lacks becomes null instead of carrying over from the previous item.
                jid = xmlPullParser.getAttributeValue("", "jid");
                name = xmlPullParser.getAttributeValue("", "name");
                node = xmlPullParser.getAttributeValue("", "node");
                action = xmlPullParser.getAttributeValue("", "action");
            } else if (next == 3 && "item".equals(xmlPullParser.getName())) {
                // Built from the attributes captured at this item's start tag.
                DiscoverItems.Item entry = new DiscoverItems.Item(jid);
                entry.name = name;
                entry.node = node;
                entry.action = action;
                // The add holds the list's monitor, so other code that also synchronizes on items
                // never sees a partial add.
                synchronized (pubSubItems.items) {
                    pubSubItems.items.add(entry);
                }
            } else if (next == 3 && "query".equals(xmlPullParser.getName())) {
                // Only the query end tag stops the loop; everything else, such as text or unknown
                // tags, is skipped.
                done = true;
            }
        }
        return pubSubItems;
    }
}
