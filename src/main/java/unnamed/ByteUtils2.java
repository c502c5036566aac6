/*
 * Holds a shared logger and the ASCII bytes of "-bin", plus a byte-by-byte test for whether one
 * array ends with another.
 */
package unnamed;

import com.google.common.base.Charsets;

import java.util.logging.Logger;

public final class ByteUtils2 {
    public static final Logger logger = Logger.getLogger(ByteUtils2.class.getName());

    public static final byte[] BINARY_SUFFIX_BYTES = "-bin".getBytes(Charsets.US_ASCII);

    /**
     * Compares only the last suffix.length bytes, and an empty suffix gives true; e.g. {1,2,3}
     * with suffix {2,3} starts at index 1 and matches.
     */
    public static boolean endsWith(byte[] array, byte[] suffix) {
        int start = array.length - suffix.length;
        if (start < 0) {
            return false;
        }
        for (int i = start; i < array.length; i++) {
            if (array[i] != suffix[i - start]) {
                return false;
            }
        }
        return true;
    }
}
