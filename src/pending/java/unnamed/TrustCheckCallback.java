/*
 * Listener event whose invoke only casts its argument to PlayerEventListener and checks it for
 * null. Two static helpers throw exceptions whose message is s followed by the count or the
 * object.
 */
package unnamed;

import java.security.cert.CertificateException;

public final class TrustCheckCallback implements ListenerSet.Event {
    public TrustCheckCallback(final PlayerEventListener.EventTime eventTime, final DataPacket dataPacket) {}
    
    @Override
    public void invoke(final Object o) {
        ((PlayerEventListener)o).getClass();
    }
    
    public static void throwIllegalArgument(final int argCount, final String s) {
        throw new IllegalArgumentException(new StringBuilder(s).append(argCount).toString());
    }
    
    public static void throwCertificateException(final Object o, final String s) throws CertificateException {
        throw new CertificateException(new StringBuilder(s).append(o).toString());
    }
}
