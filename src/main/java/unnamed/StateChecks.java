/*
 * Throws IllegalStateException carrying value.toString() as its message, and a null value throws
 * NullPointerException instead.
 */
package unnamed;

public final class StateChecks {
    public static void fail(Object value) {
        throw new IllegalStateException(value.toString());
    }
}
