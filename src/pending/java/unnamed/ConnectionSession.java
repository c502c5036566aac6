/*
 * Keeps one bytestream session per XMPP connection. A static creation listener builds the session
 * when a connection appears, registers its packet listener, and advertises the bytestreams feature
 * through DiscoveryManager. It also attaches a SessionConnectionListener so the session closes
 * with its connection. close undoes all of this: it detaches the listener, stops its executor,
 * empties the lists, and drops the map entry and the feature. It also stops the local proxy once
 * no session remains.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.ConnectionCreationListener;
import org.jivesoftware.smack.SmackConfiguration;

public final class ConnectionSession {

    /**
     * Weak keys let a connection that is no longer referenced elsewhere drop out together with its
     * session. Reads and writes inside this class happen under the ConnectionSession class lock.
     */
    public static final WeakHashMap sessionsByConnection;
    public final ConcurrentHashMap activeRequests;
    public final List<TransferEntry> pendingTransfers;
    public final List<String> knownJids;
    public final List<String> allowedJids;
    public final Connection connection;
    public final BytestreamPacketListener packetListener;


    public ConnectionSession(Connection connection) {
        activeRequests = new ConcurrentHashMap<>();
        // The synchronized wrappers make single calls such as add or clear atomic. Compound steps
        // still need a lock on the list itself.
        pendingTransfers = Collections.synchronizedList(new LinkedList<TransferEntry>());
        knownJids = Collections.synchronizedList(new LinkedList<String>());
        allowedJids = Collections.synchronizedList(new LinkedList<String>());
        this.connection = connection;
        packetListener = new BytestreamPacketListener(this);
    }

    public final synchronized void close() {
        // The packet listener is removed first, so no new packet reaches it while its executor is
        // being shut down.
        connection.removePacketListener(packetListener);
        packetListener.executor.shutdownNow();
        pendingTransfers.clear();
        activeRequests.clear();
        knownJids.clear();
        allowedJids.clear();
        WeakHashMap sessions = ConnectionSession.sessionsByConnection;
        boolean empty;
        // This is the same lock connectionCreated uses, so the removal and the emptiness check
        // cannot interleave with a new session being added.
        synchronized (ConnectionSession.class) {
            sessions.remove(connection);
            empty = sessions.size() == 0;
        }
        if (empty) {
            // Last session gone: get (or create) the shared local proxy and stop it.
            LocalProxy proxy;
            synchronized (LocalProxy.class) {
                if (LocalProxy.instance == null) {
                    LocalProxy.instance = new LocalProxy();
                }
                if (SmackConfiguration.isLocalSocks5ProxyEnabled()) {
                    LocalProxy.instance.start();
                }
                proxy = LocalProxy.instance;
            }
            proxy.stop();
        }
        // A null manager leaves nothing to withdraw; otherwise the bytestreams namespace is
        // removed under the features lock.
        DiscoveryManager discoveryManager = DiscoveryManager.forConnection(connection);
        if (discoveryManager != null) {
            synchronized (discoveryManager.features) {
                discoveryManager.features.remove("http://jabber.org/protocol/bytestreams");
            }
        }
    }

    static {
        Connection.addConnectionCreationListener(new ConnectionCreationListener() {

            @Override
            public final void connectionCreated(Connection connection) {
                ConnectionSession connectionSession = null;
                synchronized (ConnectionSession.class) {
                    if (connection != null) {
                        WeakHashMap sessions = ConnectionSession.sessionsByConnection;
                        connectionSession = (ConnectionSession) sessions.get(connection);
                        // A repeated creation callback for the same connection reuses the existing
                        // session instead of registering a second packet listener.
                        if (connectionSession == null) {
                            connectionSession = new ConnectionSession(connection);
                            sessions.put(connection, connectionSession);
                            connectionSession.connection.addPacketListener(connectionSession.packetListener, connectionSession.packetListener.filter);
                            DiscoveryManager discoveryManager = DiscoveryManager.forConnection(connectionSession.connection);
                            boolean contains;
                            synchronized (discoveryManager.features) {
                                contains = discoveryManager.features.contains("http://jabber.org/protocol/bytestreams");
                            }
                            // The contains check, taken under the features lock, keeps the
                            // namespace from being added twice.
                            if (!contains) {
                                discoveryManager.addFeature("http://jabber.org/protocol/bytestreams");
                            }
                        }
                    }
                }
                // This runs outside the class lock and on every callback, even when the session
                // already existed.
                connection.addConnectionListener(
                        new SessionConnectionListener(connectionSession, connection));
            }
        });
        new Random();
        sessionsByConnection = new WeakHashMap<>();
    }
}
