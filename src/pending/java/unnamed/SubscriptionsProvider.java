/*
 * Turns a parsed subscriptions element into a SubscriptionsElement tagged with its node attribute.
 * The already parsed children become its subscription list.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.PacketExtension;

public final class SubscriptionsProvider extends PacketExtensionProvider2 {
    @Override
    public final PacketExtension parse(
        final String elementName,
        final String namespace,
        final Map<String, String> attributes,
        final List<? extends PacketExtension> children
    ) {
        // The cast requires the map to be a HashMap. A missing node attribute yields a null node.
        final String node = (String) ((HashMap) attributes).get("node");

        SubscriptionsElement element = new SubscriptionsElement(PubSubElementType.SUBSCRIPTIONS, node);
        List list = Collections.EMPTY_LIST;
        // The children list is cast without a check, so a child that is not a SubscriptionItem
        // fails only when it is read as one.
        element.subscriptions = (List<SubscriptionItem>) children;
        return element;
    }
}
