/*
 * Reads a pubsub subscription element: its jid, node, subid and subscription attributes become a
 * Subscription, and any subscribe-options child is skipped. The parser is left on an end tag when
 * this returns.
 */
package unnamed;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smackx.pubsub.Subscription;
import org.xmlpull.v1.XmlPullParser;

/**
 * The provider class for the {@link Subscription} class.
 * <p>
 */
public final class SubscriptionExtensionProvider implements PacketExtensionProvider {

	@Override
	public final PacketExtension parseExtension(final XmlPullParser parser) throws Exception {
		final String jid = parser.getAttributeValue(null, "jid");
		final String node = parser.getAttributeValue(null, "node");
		final String subid = parser.getAttributeValue(null, "subid");
		final String subscription = parser.getAttributeValue(null, "subscription");

		// Event 2 is XmlPullParser.START_TAG and event 3 is END_TAG.
		if ((parser.next() == 2) && (parser.getName().equals("subscribe-options"))) {
			if (parser.next() == 2) {
				parser.getName().equals("required");
			}
			while (parser.next() != 3 && parser.getName() != "subscribe-options") {
			}
		}

		// Moves on to the next end tag
		while (parser.getEventType() != 3) {
			parser.next();
		}

		// A missing subscription attribute gives a null state. Text that is not the name of a
		// State constant makes Enum.valueOf throw IllegalArgumentException.
		final Subscription.State subscriptionType = (subscription != null) ? Enum.valueOf(Subscription.State.class, subscription) : null;
		final Subscription subscriptionItem = new Subscription(jid, node, subid, subscriptionType);

		subscriptionItem.id = subid;
		subscriptionItem.jid = jid;
		subscriptionItem.state = subscriptionType;

		return subscriptionItem;
	}
}
