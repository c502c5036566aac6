/*
 * Handles XMPP open requests on a cached thread pool, so processPacket returns at once. A request
 * whose block size exceeds the manager's maximum is refused with resource_constraint, and one
 * whose session id is in ignoredRequests is dropped silently. Otherwise it goes to the listener
 * registered for its sender, or else to every general listener, or is refused with no_acceptable
 * when there are none. requestFilter accepts only OpenRequest packets of IQ type SET.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.IQTypeFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.XMPPError;

/**
 * Handles incoming open requests.
 */
public final class PacketRequestListener implements PacketListener {

    public final BytestreamManager state;
    public final AndFilter requestFilter;
    public final ExecutorService executor;

    public PacketRequestListener(BytestreamManager state) {
        this.requestFilter = new AndFilter(new PacketTypeFilter(OpenRequest.class),
                new IQTypeFilter(IQ.Type.SET));
        this.state = state;
        // A cached pool starts threads as needed, so several requests can be handled, and
        // listeners called, at the same time.
        this.executor = Executors.newCachedThreadPool();
    }

    @Override
    public final void processPacket(final Packet packet) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // Every packet reaching this listener is assumed to be an OpenRequest.
                OpenRequest request = (OpenRequest) packet;
                int size = request.blockSize;

                int maxSize = state.maxBlockSize;
                List<RequestListener> extensions = state.allListeners;
                Connection connection = state.connection;

                // For example a block size of 8192 against a maximum of 4096 is refused with
                // resource_constraint.
                if (size > maxSize) {
                    connection.sendPacket(IQ.createErrorResponse(request,
                            new XMPPError(XMPPError.Condition.resource_constraint)));
                    return;
                }

                // remove returns true only once, so a listed session id silences one request and a
                // repeat with the same id is handled normally.
                if (!state.ignoredRequests.remove(request.sessionId)) {
                    String from = request.getFrom();
                    RequestListener inbandBytestreamExtension =
                            (RequestListener) state.userListeners.get(from);
                    // A listener registered for the sender takes precedence, and the general
                    // listeners are then not called.
                    if (inbandBytestreamExtension != null) {
                        inbandBytestreamExtension.onRequest();
                        return;
                    }
                    if (extensions.isEmpty()) {
                        connection.sendPacket(IQ.createErrorResponse(request,
                                new XMPPError(XMPPError.Condition.no_acceptable)));
                        return;
                    }

                    // Each general listener is notified, in list order.
                    for (RequestListener extension : extensions) {
                        extension.onRequest();
                    }
                }
            }
        });
    }
}
