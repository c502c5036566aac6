/*
 * Splits CSS text held in a ParsableByteArray into tokens. Whitespace and block comments are
 * skipped first. Then a run of identifier characters is read, or else a single other byte becomes
 * a one-character token, and null marks the end of input. Each call moves the array's position
 * past what it consumed.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CssTokenizer {
    /**
     * Group 1 captures the quoted name in a tag of the form [voice="name"], and that name may be
     * empty.
     */
    public static final Pattern VOICE_TAG_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Group 1 is the number and group 2 the unit: "12.5em" gives 12.5 and em, and ".5px" also
     * matches, but "5." and "12pt" do not.
     */
    public static final Pattern DIMENSION_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ParsableByteArray parsableByteArray;
    public final StringBuilder stringBuilder;

    public CssTokenizer() {
        final ParsableByteArray parsableByteArray = new ParsableByteArray();
        this.parsableByteArray = parsableByteArray;
        final StringBuilder builder = new StringBuilder();
        this.stringBuilder = builder;
    }

    public static String parseIdentifier(final ParsableByteArray input, final StringBuilder builder) {
        builder.setLength(0);
        final int j = input.position;
        final int limit = input.limit;
        int i;
        int n = i = 0;
        while (j + i < limit) {
            if (n == 0) {
                final char c = (char)input.data[j + i];
                // Allowed are ASCII letters, digits, '#', '-', '.' and '_'; bytes above 127 cast
                // to chars far above 'z' and end the run. For "ab-c{" the result is "ab-c", the
                // position moves 4 bytes and "{" is left; a disallowed first byte gives "" and no
                // move.
                if ((c < 'A' || c > 'Z') && (c < 'a' || c > 'z') && (c < '0' || c > '9') && c != '#' && c != '-' && c != '.' && c != '_') {
                    n = 1;
                }
                else {
                    ++i;
                    builder.append(c);
                    continue;
                }
            }
            input.skipBytes(i);
            return builder.toString();
        }
        input.skipBytes(i);
        return builder.toString();
    }

    public static void skipWhitespaceAndComments(final ParsableByteArray input) {
        while (input.bytesLeft() > 0) {
            final int position = input.position;
            final byte[] data = input.data;
            final byte first = data[position];
            final char c = (char)first;
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                input.skipBytes(1);
                continue;
            }
            int limit = input.limit;
            int i = position + 2;
            // The two bytes checked are '/' and '*', and i starts at the first byte after them.
            if (i <= limit && first == 47 && data[position + 1] == 42) {
                // Skip a block comment up to and including its closing "*/", or to the end.
                while (i + 1 < limit) {
                    if ((char)data[i] == '*' && (char)data[i + 1] == '/') {
                        i += 2;
                        limit = i;
                    }
                    else {
                        i++;
                    }
                }
                input.skipBytes(limit - input.position);
                continue;
            }
            return;
        }
    }

    public static String parseNextToken(final ParsableByteArray input, final StringBuilder sb) {
        skipWhitespaceAndComments(input);
        if (input.bytesLeft() == 0) {
            return null;
        }
        final String identifier = parseIdentifier(input, sb);
        // An empty identifier means the next byte is not an identifier character, so that byte is
        // returned alone, as with "{" or ":".
        if (!"".equals(identifier)) {
            return identifier;
        }
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("");
        sb2.append((char)input.readByte());
        return sb2.toString();
    }
}
