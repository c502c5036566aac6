/*
 * Smack packet extension that carries a raw payload string along with a settable element name and
 * namespace, each null until assigned.
 */
package unnamed;

import org.jivesoftware.smack.packet.PacketExtension;

public final class MessagePayloadExtension implements PacketExtension {
    public String elementName;
    public String namespace;
    public String payload;

    @Override
    public final String getElementName() {
        return this.elementName;
    }

    @Override
    public final String getNamespace() {
        return this.namespace;
    }

    @Override
    public final String toString() {
        Class<MessagePayloadExtension> componentClass = MessagePayloadExtension.class;
        StringBuilder append = new StringBuilder();
        IllegalStateChecks.append(componentClass, append, "payload [");
        // The class, a "payload [" prefix, the payload and a closing "]" are passed through helper
        // builders.
        return StringFormatter.appendTo(append, this.payload, "]");
    }

    @Override
    public final String toXML() {
        // The stored string is returned unchanged, so whatever is in payload becomes this
        // extension's XML.
        return this.payload;
    }
}
