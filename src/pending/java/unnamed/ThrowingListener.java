/*
 * Event whose invoke only null-checks the listener, plus a static helper that throws an
 * IOException without declaring it.
 */
package unnamed;

import java.io.IOException;

public final class ThrowingListener implements ListenerNotifier.Event {
    @Override
    public void invoke(Object it) {
        ((PlayerEventListener) it).getClass();
    }

    public static void throwIoException(String msg) {
        try {
            throw new IOException(msg);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that the
            // method ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception leaves unchanged and
        // unwrapped.
        throw (T) thrown;
    }
}
