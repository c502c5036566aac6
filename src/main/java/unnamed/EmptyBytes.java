/*
 * Holds a shared zero-length byte array and two nested interfaces: one for objects that expose an
 * int number, and a generic one whose type parameter is bounded by it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmptyBytes {
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    public interface NumberedHolder<T extends Numbered> {
    }

    public interface Numbered {
        int getNumber();
    }
}
