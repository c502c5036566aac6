/*
 * Joins five strings in argument order into a StringBuilder, which is returned so callers can keep
 * appending.
 */
package unnamed;

public final class StringConcat2 {

    public static StringBuilder concat5(String first, String second, String third, String fourth, String fifth) {
        return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth);
    }
}
