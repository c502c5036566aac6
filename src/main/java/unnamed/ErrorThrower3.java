/*
 * Always throws an IllegalStateException whose message is prefix followed by value; it never
 * returns normally.
 */
package unnamed;

public final class ErrorThrower3 {

    public static void throwWithMessage(Object value, String prefix) {
        String str = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(str);
    }
}
