/*
 * Expands a seven- or eight-character code into an eleven- or twelve-character one by inserting
 * zeros into its middle, where the seventh character decides where the zeros go.
 */
package unnamed;

public final class CodeFormatter extends CodeFormatterBase {
    public static final int[][] lookupTables = new int[][]{{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

    /**
     * The input must have at least seven characters, or getChars throws
     * StringIndexOutOfBoundsException; characters 1 to 6 form the body and anything after index 7
     * is ignored.
     */
    public static String formatCode(String input) {
        char[] working = new char[6];
        input.getChars(1, 7, working, 0);
        StringBuilder sb = new StringBuilder(12);
        sb.append(input.charAt(0));

        // For example, input 01234505 gives body 123450 with last digit 0, so the output is 0, 12,
        // 0, 0000, 345 and then the trailing 5, that is 012000003455.
        char last = working[5];
        // Each branch appends ten characters, so the result is always eleven characters before the
        // optional eighth one.
        switch (last) {
            case '0':
            case '1':
            case '2':
                sb.append(working, 0, 2);
                sb.append(last);
                sb.append("0000");
                sb.append(working, 2, 3);
                break;
            case '3':
                sb.append(working, 0, 3);
                sb.append("00000");
                sb.append(working, 3, 2);
                break;
            case '4':
                sb.append(working, 0, 4);
                sb.append("00000");
                sb.append(working[4]);
                break;
            default:
                sb.append(working, 0, 5);
                sb.append("0000");
                sb.append(last);
        }

        // An eighth character, if present, is copied unchanged to the end.
        if (input.length() >= 8) {
            sb.append(input.charAt(7));
        }

        return sb.toString();
    }
}
