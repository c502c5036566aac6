/*
 * Parses a multi-user-chat admin query into a MUCAdmin packet with a pull parser. The outer loop
 * reads events until the closing query tag. Each item start tag begins an inner loop that reads
 * the item's attributes and its actor and reason children up to the matching closing item tag,
 * after which the item is added to the packet.
 */
package unnamed;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smackx.packet.MUCAdmin;
import org.xmlpull.v1.XmlPullParser;

public final class MucAdminIQParser implements IQProvider {
    @Override
    public final IQ parseIQ(XmlPullParser xmlPullParser) throws Exception {
        MUCAdmin mucAdminIQ = new MUCAdmin();
        boolean z = false;
        while (!z) {
            int next2 = xmlPullParser.next();
            // 2 and 3 are XmlPullParser's START_TAG and END_TAG; start tags other than item are
            // skipped here.
            if (next2 == 2) {
                if (xmlPullParser.getName().equals("item")) {
                    // A missing attribute comes back as null, so any of affiliation, role, nick or
                    // jid may be null on the item.
                    String attributeValue = xmlPullParser.getAttributeValue("", "affiliation");
                    String attributeValue2 = xmlPullParser.getAttributeValue("", "role");
                    MUCAdmin.Item item = new MUCAdmin.Item(attributeValue, attributeValue2);
                    item.affiliation = attributeValue;
                    item.role = attributeValue2;
                    item.nick = xmlPullParser.getAttributeValue("", "nick");
                    item.jid = xmlPullParser.getAttributeValue("", "jid");
                    boolean z2 = false;
                    while (!z2) {
                        int next3 = xmlPullParser.next();
                        if (next3 == 2) {
                            if (xmlPullParser.getName().equals("actor")) {
                                item.actor = xmlPullParser.getAttributeValue("", "jid");
                            }
                            if (xmlPullParser.getName().equals("reason")) {
                                // nextText consumes the reason text and its end tag, so that end
                                // tag never reaches the item check below.
                                item.reason = xmlPullParser.nextText();
                            }
                        } else if (next3 == 3 && xmlPullParser.getName().equals("item")) {
                            z2 = true;
                        }
                    }
                    synchronized (mucAdminIQ.items) {
                        mucAdminIQ.items.add(item);
                    }
                }
            } else if (next2 == 3 && xmlPullParser.getName().equals("query")) {
                z = true;
            }
        }
        return mucAdminIQ;
    }
}
