/*
 * Parses a pubsub IQ. The namespace of the opening element picks the PubSubXmlns value. Each child
 * start tag is then parsed as a packet extension in that namespace until the closing pubsub tag.
 */
package unnamed;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;

public final class PubSubIqParser implements IQProvider {
    @Override
    public final IQ parseIQ(XmlPullParser parser) throws Exception {
        PubSubIq pubSubIq = new PubSubIq();
        pubSubIq.namespace = PubSubXmlns.BASIC;
        String namespace = parser.getNamespace();
        pubSubIq.namespace = PubSubXmlns.valueOfFromXmlns(namespace);
        boolean z = false;
        while (!z) {
            int next = parser.next();
            // 2 is XmlPullParser.START_TAG and 3 is END_TAG. Extensions that parse to null are
            // dropped, and end tags with other names are ignored.
            if (next == 2) {
                PacketExtension extension = PacketParserUtils.parsePacketExtension(parser.getName(), namespace, parser);
                if (extension != null) {
                    pubSubIq.addExtension(extension);
                }
                continue;
            }
            if (next == 3 && parser.getName().equals("pubsub")) {
                z = true;
            }
        }
        return pubSubIq;
    }
}
