/*
 * Builds strings by concatenation. concat returns a StringBuilder open to further appends, and
 * throwIllegalState joins its three parts into an IllegalStateException message.
 */
package unnamed;

public final class StringUtils4 {
    public static StringBuilder concat(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void throwIllegalState(String s, Object a, Object b) {
        String msg = new StringBuilder(s).append(a).append(b).toString();
        throw new IllegalStateException(msg);
    }
}
