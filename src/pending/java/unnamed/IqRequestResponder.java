/*
 * Answers item-discovery IQ requests for a discovery manager. A GET request gets a RESULT reply
 * addressed to its sender, carrying the same packet ID and node, filled from the NodeItemsProvider
 * registered for that node. A named node with no provider gets an error reply instead. The reply
 * goes out through the manager's connection.
 */
package unnamed;

import java.util.ArrayList;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.XMPPError;

public final class IqRequestResponder implements PacketListener {
    public final ItemsDiscoveryManager manager;

    public IqRequestResponder(ItemsDiscoveryManager manager) {
        this.manager = manager;
    }

    @Override
    public final void processPacket(Packet packet) {
        ItemsDiscoveryManager discoveryManager = this.manager;
        DiscoverItemsIq request = (DiscoverItemsIq) packet;
        // Only GET requests are answered; other types and null packets get no reply.
        if (request != null && request.getType() == IQ.Type.GET) {
            DiscoverItemsIq response = new DiscoverItemsIq();
            response.setType(IQ.Type.RESULT);
            response.setTo(request.getFrom());
            // Copying the packet ID lets the requester match the reply to its request.
            response.setPacketID(request.getPacketID());
            response.node = request.node;
            String node = request.node;
            // A request without a node skips the provider lookup and gets an empty result.
            NodeItemsProvider provider = node != null ? (NodeItemsProvider) discoveryManager.nodeProviders.get(node) : null;
            if (provider != null) {
                for (DiscoverItemsIq.Item item : (ArrayList<DiscoverItemsIq.Item>) provider.getItems()) {
                    synchronized (response.items) {
                        response.items.add(item);
                    }
                }
                response.addExtensions(null);
            } else if (request.node != null) {
                response.setType(IQ.Type.ERROR);
                response.setError(new XMPPError(XMPPError.Condition.item_not_found));
            }
            // Each GET request gets exactly one reply, success or error.
            discoveryManager.connection.sendPacket(response);
        }
    }
}
