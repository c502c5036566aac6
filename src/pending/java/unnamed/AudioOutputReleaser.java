package unnamed;

import androidx.media3.exoplayer.audio.AudioOutput;

import java.security.GeneralSecurityException;

/**
 * The argument must be an AudioOutput.a, or the cast throws.
 */
public final class AudioOutputReleaser implements h97.a {
    @Override
    public final void invoke(Object obj) {
        ((AudioOutput.a) obj).b();
    }

    /**
     * Never returns normally. It always throws with the given message and cause attached.
     */
    public static void throwSecurityException(String message, Throwable cause) throws GeneralSecurityException {
        throw new GeneralSecurityException(message, cause);
    }
}
