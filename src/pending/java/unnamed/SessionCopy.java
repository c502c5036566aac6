/*
 * SessionBase subclass: key returns the inherited key, and copy returns a new SessionCopy.
 */
package unnamed;

public final class SessionCopy extends SessionBase {
    private static final long serialVersionUID = 5268878603762942202L;

    @Override
    public final GatewayKey key() {
        return key;
    }

    @Override
    public final DnsRecord copy() {
        return new SessionCopy();
    }
}
