/*
 * An XMPP IQ packet whose child element is a pubsub element in the namespace taken from payload,
 * enclosing the packet's extensions.
 */
package unnamed;

import org.jivesoftware.smack.packet.IQ;

public final class PubSubIq extends IQ {
    public PubSubNamespace payload;

    public PubSubIq() {}

    @Override
    public final String getChildElementXML() {
        // payload must be set before serialising, or this throws NullPointerException.
        return "<pubsub xmlns=\"" + payload.getXmlns() + "\">" + getExtensionsXML() + "</pubsub>";
    }
}
