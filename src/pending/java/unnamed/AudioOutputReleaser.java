/*
 * A media3 ListenerSet event that calls b() on each AudioOutput.Listener it is given. A static
 * helper also wraps a message and a cause in a GeneralSecurityException.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioOutput;

import java.security.GeneralSecurityException;

/**
 * The argument must be an AudioOutput.Listener, or the cast throws.
 */
public final class AudioOutputReleaser implements androidx.media3.common.util.ListenerSet.Event {
    @Override
    public final void invoke(Object obj) {
        ((AudioOutput.Listener) obj).b();
    }

    /**
     * Never returns normally, because it always throws the new exception.
     */
    public static void throwSecurityException(String message, Throwable cause) throws GeneralSecurityException {
        throw new GeneralSecurityException(message, cause);
    }
}
