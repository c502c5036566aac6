/*
 * Reflectively looks up the no-argument getApplicationProtocol method on SSLEngine as a privileged
 * action, so run throws NoSuchMethodException wherever that method does not exist.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLEngine;

public final class GetApplicationProtocolAction implements PrivilegedExceptionAction {
    @Override
    public Object run() throws Exception {
        return SSLEngine.class.getMethod("getApplicationProtocol", new Class[0]);
    }
}
