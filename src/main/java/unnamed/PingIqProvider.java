package unnamed;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * Parses an XMPP ping (urn:xmpp:ping, XEP-0199) into an IQ that writes the same element back.
 */
public class PingIqProvider implements IQProvider {
    @Override
    public IQ parseIQ(XmlPullParser parser) {
        return new IQ() {
            @Override
            public String getChildElementXML() {
                return "<ping xmlns=\"urn:xmpp:ping\"/>";
            }
        };
    }
}
