/*
 * Helpers that always throw and never return. throwWithValue adds a double to the prefix in an
 * IllegalArgumentException, and throwWithValues adds three values in a RuntimeException.
 */
package unnamed;

public final class FormatErrors {
    public static void throwWithValue(String prefix, double value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwWithValues(String prefix, Object value1, Object value2, Object value3) {
        String message = new StringBuilder(prefix).append(value1).append(value2).append(value3).toString();
        throw new RuntimeException(message);
    }
}
