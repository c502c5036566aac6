/*
 * Small concatenation helpers that put an int after string parts.
 */
package unnamed;

/**
 * String building helpers.
 */
public final class StringBuilderHelper2 {
    /**
     * Appends onto the caller's builder, so content "a." with "root" and 3 returns "a.root3", and
     * sb keeps holding it.
     */
    public static String appendAndGet(int index, String parentFullName, StringBuilder sb) {
        sb.append(parentFullName).append(index);
        return sb.toString();
    }

    public static StringBuilder newBuilder(int value, String first, String second, String third, String last) {
        return new StringBuilder(first).append(second).append(third).append(value).append(last);
    }
}
