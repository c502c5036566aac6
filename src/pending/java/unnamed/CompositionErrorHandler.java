/*
 * Sorts composition loading failures by type. Network, socket, TLS and interrupted I/O errors are
 * logged once as warnings. Any other throwable is passed to ParseErrors.fail as a parse failure.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements ResultListener {
    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        // InterruptedIOException also covers socket timeouts, so a timed-out download is logged as
        // a load warning rather than treated as a parse error.
        if ((th instanceof SocketException) || (th instanceof ClosedChannelException) || (th instanceof InterruptedIOException) || (th instanceof ProtocolException) || (th instanceof SSLException) || (th instanceof UnknownHostException) || (th instanceof UnknownServiceException)) {
            LottieLog.warnOnce("Unable to load composition.", th);
        } else {
            ParseErrors.fail("Unable to parse composition", th);
        }
    }
}
