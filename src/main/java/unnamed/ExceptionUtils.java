/*
 * Wraps any throwable in an IllegalArgumentException and throws it, so wrapIllegalArgument never
 * returns normally.
 */
package unnamed;

public final class ExceptionUtils {

    public static void wrapIllegalArgument(Throwable cause) {
        throw new IllegalArgumentException(cause);
    }
}
