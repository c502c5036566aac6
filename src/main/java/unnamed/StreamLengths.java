/*
 * Raises an IOException whose message reports a Content-Length that differs from the stream
 * length, without declaring the checked exception.
 */
package unnamed;

import java.io.IOException;

public final class StreamLengths {
  public static void throwLengthMismatch(int streamLength, long contentLength) {
    try {
      throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    } catch (Throwable thrown) {
      // sneakyThrow never returns, because its erased cast throws the original IOException; the
      // throw keyword only satisfies the compiler's flow checks.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
