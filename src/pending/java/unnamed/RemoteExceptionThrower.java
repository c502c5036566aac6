/*
 * Offers a static helper that always throws RemoteException, and serves as an ID3 frame filter for
 * two frame kinds.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteExceptionThrower implements Id3TagDecoder.FrameFilter {
    public static void throwRemoteException() throws RemoteException {
        throw new RemoteException();
    }

    // Accepts the "COMM" and "MLLT" frames
    @Override
    public boolean accepts(int type, int character1, int character2, int character3, int character4) {
        // When type is 2 the fourth character is not checked, so three matching characters
        // suffice.
        return (character1 == 67 && character2 == 79 && character3 == 77 && (character4 == 77 || type == 2))
                || (character1 == 77 && character2 == 76 && character3 == 76 && (character4 == 84 || type == 2));
    }
}
