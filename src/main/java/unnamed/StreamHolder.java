/*
 * Nests an abstract InputStream subclass with one constant, READ_MODE, equal to 0.
 */
package unnamed;

import java.io.InputStream;

public final class StreamHolder {
    public abstract class BaseStream extends InputStream {
        public static final int READ_MODE = 0;
    }
}
