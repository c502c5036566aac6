/*
 * Parses a SOCKS5 bytestream IQ from an XML pull parser into a StreamHostQuery. The session id and
 * mode come from the root element's attributes. The loop then reads events until the closing query
 * tag. It collects each streamhost's jid, host and port into a list, and records the jids of
 * streamhost-used and activate. Streamhost attributes are held at the start tag and become an
 * entry only at the end tag.
 */
package unnamed;

import java.util.ArrayList;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public final class Socks5BytestreamProvider implements IQProvider {
    @Override
    public final IQ parseIQ(XmlPullParser xmlPullParser) throws Exception {
        StreamHostQuery query = new StreamHostQuery();
        String attributeValue = xmlPullParser.getAttributeValue("", "sid");
        String attributeValue2 = xmlPullParser.getAttributeValue("", "mode");
        String str2 = null;
        String str3 = null;
        String str4 = null;
        boolean z = false;
        while (!z) {
            int eventType = xmlPullParser.next();
            String name = xmlPullParser.getName();
            // Event type 2 is XmlPullParser.START_TAG and 3 is END_TAG.
            if (eventType == 2) {
                if (name.equals("streamhost")) {
                    str2 = xmlPullParser.getAttributeValue("", "jid");
                    str3 = xmlPullParser.getAttributeValue("", "host");
                    str4 = xmlPullParser.getAttributeValue("", "port");
                } else if (name.equals("streamhost-used")) {
                    query.usedHost = new StreamHostQuery.UsedHost(xmlPullParser.getAttributeValue("", "jid"));
                } else if (name.equals("activate")) {
                    query.activate = new StreamHostQuery.Activate(xmlPullParser.getAttributeValue("", "jid"));
                }
            } else if (eventType == 3) {
                if (name.equals("streamhost")) {
                    ArrayList streamHosts = query.streamHosts;
                    // A missing port gives port 0. A non-numeric port makes parseInt throw
                    // NumberFormatException, which ends the parse.
                    if (str4 == null) {
                        StreamHostQuery.StreamHost cVar = new StreamHostQuery.StreamHost(str2, str3);
                        cVar.port = 0;
                        streamHosts.add(cVar);
                    } else {
                        int parseInt = Integer.parseInt(str4);
                        StreamHostQuery.StreamHost cVar = new StreamHostQuery.StreamHost(str2, str3);
                        cVar.port = parseInt;
                        streamHosts.add(cVar);
                    }
                    // Each stream host starts from empty attributes.
                    str2 = null;
                    str3 = null;
                    str4 = null;
                } else if (name.equals("query")) {
                    z = true;
                }
            }
        }
        // Mode and session id are set only after the loop, from the root attributes read before
        // the parser moved on.
        query.mode = StreamHostQuery.Mode.fromName(attributeValue2);
        query.sessionId = attributeValue;
        return query;
    }
}
