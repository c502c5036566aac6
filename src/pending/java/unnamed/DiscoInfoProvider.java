/*
 * Parses a disco-info query element into a DiscoInfoPacket. It reads the node attribute, then
 * walks parser events until the closing query tag. Identity and feature values are gathered at
 * their start tags and committed at their end tags. Any other child element is parsed as a packet
 * extension. For example, an empty identity element with category "client" and type "pc", followed
 * by a feature with var "x", yields one identity and one feature, because the parser reports
 * START_TAG then END_TAG for empty elements.
 */
package unnamed;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;

public final class DiscoInfoProvider implements IQProvider {

    @Override
    public final IQ parseIQ(final XmlPullParser xmlPullParser) throws Exception {
        final DiscoInfoPacket discoInfo = new DiscoInfoPacket();
        // These locals are reused across elements; each identity start tag overwrites all four
        // identity values. An absent attribute yields null.
        String category = "";
        String name = "";
        String type = "";
        String feature = "";
        String lang = "";
        discoInfo.node = xmlPullParser.getAttributeValue("", "node");
        boolean done = false;
        while (!done) {
            final int next = xmlPullParser.next();
            if (next == XmlPullParser.START_TAG) {
                if (xmlPullParser.getName().equals("identity")) {
                    category = xmlPullParser.getAttributeValue("", "category");
                    name = xmlPullParser.getAttributeValue("", "name");
                    type = xmlPullParser.getAttributeValue("", "type");
                    // The language attribute is looked up in the namespace bound to the xml
                    // prefix.
                    lang = xmlPullParser.getAttributeValue(xmlPullParser.getNamespace("xml"), "lang");
                } else if (xmlPullParser.getName().equals("feature")) {
                    feature = xmlPullParser.getAttributeValue("", "var");
                } else {
                    final PacketExtension parsePacketExtension = PacketParserUtils.parsePacketExtension(xmlPullParser.getName(), xmlPullParser.getNamespace(), xmlPullParser);
                    discoInfo.addExtension(parsePacketExtension);
                }
            } else if (next == XmlPullParser.END_TAG) {
                if (xmlPullParser.getName().equals("identity")) {
                    final DiscoInfoPacket.Identity identityName = new DiscoInfoPacket.Identity(category, name, type);
                    // The language is set only when the attribute was present.
                    if (lang != null) {
                        identityName.language = lang;
                    }
                    // Adds under the list's own lock rather than through a packet method.
                    synchronized (discoInfo.identities) {
                        discoInfo.identities.add(identityName);
                    }
                }
                if (xmlPullParser.getName().equals("feature")) {
                    discoInfo.addFeature(feature);
                }
                // Reaching the end of query ends the loop; the returned packet holds everything
                // gathered so far.
                if (xmlPullParser.getName().equals("query")) {
                    done = true;
                }
            }
        }
        return discoInfo;
    }
}
