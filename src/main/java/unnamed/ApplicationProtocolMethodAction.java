/*
 * Reflectively looks up SSLSocket.getApplicationProtocol as a privileged action; getMethod throws
 * NoSuchMethodException when the runtime lacks that method.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLSocket;

public final class ApplicationProtocolMethodAction implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws Exception {
        return SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
    }
}
