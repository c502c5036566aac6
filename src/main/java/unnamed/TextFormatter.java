/*
 * Concatenates text, phone number and index with no separators; for example n=3, "a", "b" gives
 * "ab3".
 */
package unnamed;

public final class TextFormatter {
    public static String joinWithIndex(int n, String inputText, String phoneNumber) {
        StringBuilder formattedName = new StringBuilder();
        formattedName.append(inputText);
        formattedName.append(phoneNumber);
        formattedName.append(n);
        return formattedName.toString();
    }
}
