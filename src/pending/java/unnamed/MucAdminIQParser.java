package unnamed;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * Parses an admin query into items. XmlPullParser event 2 is START_TAG and 3 is END_TAG. Parsing
 * stops only at the closing query tag.
 */
public final class MucAdminIQParser implements IQProvider {
    @Override
    public final IQ parseIQ(XmlPullParser xmlPullParser) throws Exception {
        ko7 mucAdminIQ = new ko7();
        boolean z = false;
        while (!z) {
            int next2 = xmlPullParser.next();
            if (next2 == 2) {
                if (xmlPullParser.getName().equals("item")) {
                    String attributeValue = xmlPullParser.getAttributeValue("", "affiliation");
                    String attributeValue2 = xmlPullParser.getAttributeValue("", "role");
                    ko7.a item = new ko7.a();
                    item.c = attributeValue;
                    item.f = attributeValue2;
                    item.e = xmlPullParser.getAttributeValue("", "nick");
                    item.d = xmlPullParser.getAttributeValue("", "jid");
                    boolean z2 = false;
                    // Reads the children of one item up to its own closing item tag. An actor sets
                    // the actor jid, and a reason sets the reason text.
                    while (!z2) {
                        int next3 = xmlPullParser.next();
                        if (next3 == 2) {
                            if (xmlPullParser.getName().equals("actor")) {
                                item.a = xmlPullParser.getAttributeValue("", "jid");
                            }
                            if (xmlPullParser.getName().equals("reason")) {
                                // nextText consumes everything up to the closing reason tag.
                                item.b = xmlPullParser.nextText();
                            }
                        } else if (next3 == 3 && xmlPullParser.getName().equals("item")) {
                            z2 = true;
                        }
                    }
                    // Each item is added while holding the list's own lock.
                    synchronized (mucAdminIQ.a) {
                        mucAdminIQ.a.add(item);
                    }
                }
            } else if (next2 == 3 && xmlPullParser.getName().equals("query")) {
                z = true;
            }
        }
        return mucAdminIQ;
    }
}
