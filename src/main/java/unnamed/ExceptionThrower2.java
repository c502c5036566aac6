/*
 * Wraps any throwable in an IllegalStateException and throws it unchecked.
 */
package unnamed;

public final class ExceptionThrower2 {
    public static void rethrow(Throwable e) {
        throw new IllegalStateException(e);
    }
}
