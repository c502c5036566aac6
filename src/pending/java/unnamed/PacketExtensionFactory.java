/*
 * Builds a ShimHeadersExtension for any element; its headers field is the content list received.
 * The element name, namespace and attributes are not read.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.PacketExtension;

public final class PacketExtensionFactory extends PacketExtensionProvider2 {
    @Override
    public final PacketExtension createExtension(String elementName, String namespace, Map<String, String> attributes,
            List<? extends PacketExtension> content) {
        ShimHeadersExtension headersExtension = new ShimHeadersExtension();
        List emptyList = Collections.EMPTY_LIST;
        headersExtension.headers = content;
        return headersExtension;
    }
}
