/*
 * Holds a 20-character table of digits, six symbols and A to D, plus an int table of the same
 * length.
 */
package unnamed;

public final class CharTables extends BaseBarcodeWriter {
    public static final char[] ALPHABET = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-', '$', ':', '/', '.', '+', 'A', 'B', 'C', 'D'};
    public static final int[] CODE_TABLE = {3, 6, 9, 96, 18, 66, 33, 36, 48, 72, 12, 24, 69, 81, 84, 21, 26, 41, 11, 14};

    /**
     * Linear scan that returns false for an empty array and throws NullPointerException for a null
     * one.
     */
    public static boolean containsChar(char[] chars, char c) {
        for (char candidate : chars) {
            if (candidate == c) {
                return true;
            }
        }
        return false;
    }
}
