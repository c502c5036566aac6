/*
 * Joins three values and returns either a StringBuilder still open for more appends or a finished
 * String.
 */
package unnamed;

public final class StringConcat {
    public static StringBuilder concat3bc(String a, String b, String c) {
        return new StringBuilder(a)
                .append(b)
                .append(c);
    }

    public static String concat(String a, long b, String c) {
        return a + b + c;
    }
}
