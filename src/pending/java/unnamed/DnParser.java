/*
 * Reads a principal's distinguished name in RFC 2253 string form, using one cursor, position, that
 * all methods share. nextAttributeType skips spaces, returns the type before '=' and leaves the
 * cursor on the first character of the value. nextChar is called with the cursor on a backslash
 * and returns the escaped character, decoding hex escapes. hexPairAt reads two hex digits as one
 * byte. The constructor does not fill chars, so it must hold the name's characters before any
 * reader runs. Malformed input is reported with the whole name appended to the message.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

public final class DnParser {
    public final String dn;
    /**
     * The readers index this array up to length, the name's length.
     */
    public char[] chars;
    public final int length;
    /**
     * nextChar leaves this on the last character it consumed; nextAttributeType leaves it on the
     * next character to read.
     */
    public int position;
    public int mark;
    /**
     * Start of the attribute type just read, moved past an OID. prefix when one is stripped.
     */
    public int tokenStart;
    /**
     * Exclusive end of the attribute type just read.
     */
    public int valueEnd;

    public DnParser(X500Principal x500Principal) {
        String name = x500Principal.getName("RFC2253");
        this.dn = name;
        this.length = name.length();
    }

    /**
     * Steps past the backslash and returns the next character unchanged if it is one that may be
     * escaped literally; otherwise it decodes a hex escape.
     */
    public final char nextChar() {
        int i = this.position;
        int i2 = i + 1;
        this.position = i2;
        // A backslash as the last character leaves nothing to escape, so the name is reported as
        // ending early.
        if (i2 != this.length) {
            char c = this.chars[i2];
            if (!(c == ' ' || c == '%' || c == '\\' || c == '_' || c == '\"' || c == '#')) {
                if (c != '*') {
                    if (!(c == '+' || c == ',')) {
                        switch (c) {
                            case ';':
                            case '<':
                            case '=':
                            case '>':
                                break;
                            default:
                                // hex pair, possibly the lead byte of a UTF-8 sequence
                                int hexPairAt = hexPairAt(i2);
                                // Leaves position on the second hex digit, the last character
                                // read.
                                this.position++;
                                // Below 0x80 the byte is a whole ASCII character: \41 gives 'A'.
                                if (hexPairAt < 128) {
                                    return (char) hexPairAt;
                                }
                                // Bytes 128 to 191 are continuation bytes and bytes above 247
                                // cannot start a sequence, so both give '?'.
                                if (hexPairAt < 192 || hexPairAt > 247) {
                                    return '?';
                                }
                                int i3;
                                // The lead byte sets how many continuation bytes follow and which
                                // payload bits it keeps: up to 223 gives one byte and 5 bits, up
                                // to 239 gives two bytes and 4 bits, and anything higher gives
                                // three bytes and 3 bits.
                                if (hexPairAt <= 223) {
                                    i3 = 1;
                                    hexPairAt &= 31;
                                } else if (hexPairAt <= 239) {
                                    i3 = 2;
                                    hexPairAt &= 15;
                                } else {
                                    i3 = 3;
                                    hexPairAt &= 7;
                                }
                                // Each continuation must be another backslash and a hex pair of
                                // the form 10xxxxxx, and its low 6 bits are appended. For \C3\A9,
                                // 195&31 is 3, 169&63 is 41, and (3<<6)+41 = 233, which is 'é'.
                                for (int i4 = 0; i4 < i3; i4++) {
                                    int i5 = this.position;
                                    int i6 = i5 + 1;
                                    this.position = i6;
                                    if (i6 == this.length || this.chars[i6] != '\\') {
                                        return '?';
                                    }
                                    this.position = i5 + 2;
                                    int hexPairAt2 = hexPairAt(i5 + 2);
                                    this.position++;
                                    if ((hexPairAt2 & 192) != 128) {
                                        return '?';
                                    }
                                    hexPairAt = (hexPairAt << 6) + (hexPairAt2 & 63);
                                }
                                return (char) hexPairAt;
                        }
                    }
                }
            }
            return c;
        }
        // '\0' is returned only if the report returns normally.
        ErrorThrower3.throwWithMessage(this.dn, "Unexpected end of DN: ");
        return '\0';
    }

    /**
     * Reads chars[i] and chars[i+1] as one byte, so 'A9' gives (10<<4)+9 = 169. It needs i+1
     * inside the name. Otherwise, or on a non-hex digit, it reports the name as malformed and
     * returns 0.
     */
    public final int hexPairAt(int i) {
        int c;
        int next = i + 1;
        if (next < this.length) {
            char[] cArr = this.chars;
            c = cArr[i];
            // The offsets map '0'..'9' to 0..9 (minus 48), 'a'..'f' to 10..15 (minus 87) and
            // 'A'..'F' to 10..15 (minus 55).
            if (c >= 48 && c <= 57) {
                c -= 48;
            } else if (c >= 97 && c <= 102) {
                c -= 87;
            } else if (c < 65 || c > 70) {
                ErrorThrower2.reportError(this.dn, "Malformed DN: ");
                return 0;
            } else {
                c -= 55;
            }
            int c2 = cArr[next];
            if (c2 >= 48 && c2 <= 57) {
                c2 -= 48;
            } else if (c2 >= 97 && c2 <= 102) {
                c2 -= 87;
            } else if (c2 < 65 || c2 > 70) {
                ErrorThrower2.reportError(this.dn, "Malformed DN: ");
                return 0;
            } else {
                c2 -= 55;
            }
            return (c << 4) + c2;
        }
        ErrorThrower2.reportError(this.dn, "Malformed DN: ");
        return 0;
    }

    /**
     * Returns null when only spaces remain, which marks the end of the name.
     */
    public final String nextAttributeType() {
        int i;
        int i2 = this.length;
        while (true) {
            i = this.position;
            if (i >= i2 || this.chars[i] != ' ') {
                break;
            }
            i++;
            this.position = i;
        }
        // Only trailing spaces were left, so no attribute follows.
        if (i == i2) {
            return null;
        }
        this.tokenStart = i;
        i++;
        this.position = i;
        // The type runs up to the first '=' or space.
        while (true) {
            i = this.position;
            if (i < i2) {
                char c = this.chars[i];
                if (c == '=' || c == ' ') {
                    break;
                }
                i++;
                this.position = i;
            } else {
                break;
            }
        }
        // Reaching the end without '=' means a type with no value.
        if (i < i2) {
            this.valueEnd = i;
            // Spaces may sit between the type and '=', but the next non-space must be '='.
            if (this.chars[i] == ' ') {
                while (true) {
                    i = this.position;
                    if (i >= i2 || this.chars[i] == '=' || this.chars[i] != ' ') {
                        break;
                    }
                    this.position = i + 1;
                }
                if (this.chars[i] != '=' || i == i2) {
                    ErrorThrower2.reportError(this.dn, "Unexpected end of DN: ");
                    return null;
                }
            }
            // Steps over '=' and any spaces after it, leaving position on the first character of
            // the value.
            this.position++;
            while (true) {
                i = this.position;
                if (i >= i2 || this.chars[i] != ' ') {
                    break;
                }
                this.position = i + 1;
            }
            i = this.valueEnd;
            i2 = this.tokenStart;
            // strip an "OID." prefix
            if (i - i2 > 4) {
                char[] cArr = this.chars;
                if (cArr[i2 + 3] == '.' && ((cArr[i2] == 'O' || cArr[i2] == 'o') && ((cArr[i2 + 1] == 'I' || cArr[i2 + 1] == 'i') && (cArr[i2 + 2] == 'D' || cArr[i2 + 2] == 'd')))) {
                    this.tokenStart = i2 + 4;
                }
            }
            int start = this.tokenStart;
            // Copies chars from tokenStart up to valueEnd into a new String.
            return new String(this.chars, start, i - start);
        }
        ErrorThrower2.reportError(this.dn, "Unexpected end of DN: ");
        return null;
    }
}
