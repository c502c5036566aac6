/*
 * Always throws IllegalStateException whose message is the prefix followed by the value, so "n="
 * and 5 give "n=5".
 */
package unnamed;

public final class ThrowUtil {

    public static void failWithMessage(int value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }
}
