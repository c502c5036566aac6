/*
 * Event carrying a connector as its source, whether it is connected, and a read-only snapshot of
 * the requests still outstanding. The constructor rejects a connected event that also has a cause
 * or pending requests.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.List;

public final class ConnectionStateEvent extends EventObject {
    private static final long serialVersionUID = 1;
    public final boolean connected;
    public final List<AttributedXmlBody> outstandingRequests;

    public ConnectionStateEvent(ConnectionClient connector, boolean connected, ArrayList queuedSuspendedWrites, Throwable ex) {
        super(connector);
        this.connected = connected;
        // Example: connected with a one-element list fails; not connected with any list or cause
        // is accepted.
        if (connected) {
            if (ex != null) {
                IllegalState.fail("Cannot be connected and have a cause");
                throw null;
            }
            if (queuedSuspendedWrites != null && queuedSuspendedWrites.size() > 0) {
                IllegalState.fail("Cannot be connected and have outstanding requests");
                throw null;
            }
        }
        // A null list becomes the shared empty list; otherwise the list is copied before wrapping,
        // so the caller's later changes do not show through.
        if (queuedSuspendedWrites == null) {
            this.outstandingRequests = Collections.EMPTY_LIST;
        } else {
            this.outstandingRequests = Collections.unmodifiableList(new ArrayList(queuedSuspendedWrites));
        }
    }
}
