/*
 * Returns prefix then the string form of suffix; a null suffix appends "null".
 */
package unnamed;

public final class Strings {
    public static String concat(Object suffix, String prefix) {
        return (new StringBuilder(prefix)).append(suffix).toString();
    }

}
