/*
 * Ties a ConnectionSession to its connection's lifecycle. A normal close and a close on error both
 * close the session. A successful reconnection puts the session back into the shared map that
 * close removed it from.
 */
package unnamed;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.Connection;

public final class SessionConnectionListener extends AbstractConnectionListener {

    public final ConnectionSession session;
    public final Connection connection;

    public SessionConnectionListener(ConnectionSession session, Connection connection) {
        this.session = session;
        this.connection = connection;
    }

    @Override
    public final void connectionClosed() {
        session.close();
    }

    @Override
    public final void connectionClosedOnError(Exception e) {
        session.close();
    }

    @Override
    public final void reconnectionSuccessful() {
        ConnectionSession.sessionsByConnection.put(connection, session);
    }
}
