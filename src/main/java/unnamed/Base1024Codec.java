/*
 * Encodes text, digit strings and raw bytes into values below 900, each appended as one char to a
 * caller's StringBuilder. encodeText works through four sub-modes (upper, lower, mixed,
 * punctuation), emitting values 0 to 29 that are then packed two per output char. It returns the
 * sub-mode it ends in, so the caller can pass it into the next call. appendNumericChunk and
 * appendBase256Chunk convert digits and bytes by repeated division by 900. The MIXED and
 * PUNCTUATION lookup tables are built once, at class load, from the raw tables.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Base1024Codec {

    public final static byte[] TEXT_MIXED_RAW = {};
    /**
     * Maps an ASCII code to its index in TEXT_MIXED_RAW, or -1 when absent. It has only 128
     * entries, so every character looked up here or in PUNCTUATION must be below 128.
     */
    public final static byte[] MIXED;
    public final static byte[] PUNCTUATION;
    public final static byte[] TEXT_PUNCTUATION_RAW = {};
    public final static Charset ISO_CHARSET = StandardCharsets.ISO_8859_1;

    static {
        MIXED = new byte[128];
        Arrays.fill(MIXED, (byte) -1);
        for (int i = 0; i < TEXT_MIXED_RAW.length; i++) {
            byte b = TEXT_MIXED_RAW[i];
            // Zero and negative bytes are skipped, so only codes 1 to 127 can get an index. A
            // later duplicate byte overwrites the earlier index.
            if (b > 0) {
                MIXED[b] = (byte) i;
            }
        }
    }

    static {
        PUNCTUATION = new byte[128];
        Arrays.fill(PUNCTUATION, (byte) -1);
        for (int i = 0; i < TEXT_PUNCTUATION_RAW.length; i++) {
            byte b = TEXT_PUNCTUATION_RAW[i];
            if (b > 0) {
                PUNCTUATION[b] = (byte) i;
            }
        }
    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }

    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    /**
     * Each chunk of up to 44 digits gets a leading 1 so that leading zeros survive. It is turned
     * into base-900 digits, least significant first, which are then appended in reverse. For data
     * "123": 1123 = 1*900 + 223, giving values 1 then 223.
     */
    public static void appendNumericChunk(StringBuilder encoded, int offset, int len, String data) {
        StringBuilder builder2 = new StringBuilder(len / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger zero = BigInteger.valueOf(0);

        for (int i = 0; i < len;) {
            builder2.setLength(0);
            int chunkSize = Math.min(44, len - i);
            BigInteger chunkNum = new BigInteger("1" + data.substring(offset + i, offset + i + chunkSize));

            do {
                BigInteger[] result = chunkNum.divideAndRemainder(num900);
                builder2.append((char) result[1].intValue());
                chunkNum = result[0];
            } while (!chunkNum.equals(zero));

            for (int j = builder2.length() - 1; j >= 0; --j) {
                encoded.append(builder2.charAt(j));
            }
            i += chunkSize;
        }
    }

    /**
     * currentMode is 0 for upper, 1 for lower, 2 for mixed and 3 for punctuation. The returned
     * value is the mode reached after the last character.
     */
    public static int encodeText(String data, int offset, int len, StringBuilder encoded, int currentMode) {

        StringBuilder builder = new StringBuilder(len);

        // A mode switch re-examines the same character in the new mode
        int i = 0;
        while (true) {
            char c = data.charAt(offset + i);
            if (currentMode == 0) {
                if (isUpperOrSpace(c)) {
                    if (c == ' ') {
                        builder.append((char)0x1A);
                    } else {
                        builder.append((char)(c - 'A'));
                    }
                } else {
                    if (isLowerOrSpace(c)) {
                        builder.append((char)0x1B);
                        currentMode = 1;
                        continue;
                    } else {
                        if (MIXED[c] != -1) {
                            builder.append((char)0x1C);
                            currentMode = 2;
                            continue;
                        } else {
                            // A character that is in neither letter range nor MIXED is written as
                            // 0x1D followed by its PUNCTUATION index, without leaving upper mode.
                            builder.append((char)0x1D);
                            builder.append((char)PUNCTUATION[c]);
                        }
                    }
                }
            } else if (currentMode == 1) {
                if (isLowerOrSpace(c)) {
                    if (c == ' ') {
                        builder.append((char)0x1A);
                    } else {
                        builder.append((char)(c - 'a'));
                    }
                } else if (isUpperOrSpace(c)) {
                    // In lower mode an uppercase letter is prefixed with 0x1B and does not change
                    // the mode.
                    builder.append((char)0x1B);
                    builder.append((char)(c - 'A'));
               } else {
                    if (MIXED[c] != -1) {
                        builder.append((char)0x1C);
                        currentMode = 2;
                        continue;
                    } else {
                        builder.append((char)0x1D);
                        builder.append((char)PUNCTUATION[c]);
                    }
                }
            } else if (currentMode == 2) {
                byte index = MIXED[c];
                if (index != -1) {
                    builder.append((char)index);
                } else {
                    if (isUpperOrSpace(c)) {
                        builder.append((char)0x1C);
                        currentMode = 0;
                        continue;
                    } else if (isLowerOrSpace(c)) {
                        builder.append((char)0x1B);
                        currentMode = 1;
                        continue;
                    } else {
                        int nextIndex = i + offset + 1;
                        // Punctuation mode is entered only when the following character is also
                        // punctuation. A lone punctuation character is written with the 0x1D
                        // prefix instead.
                        if (nextIndex < len && PUNCTUATION[data.charAt(nextIndex)] != -1) {
                            builder.append((char)0x19);
                            currentMode = 3;
                            continue;
                        } else {
                            builder.append((char)0x1D);
                            builder.append((char)PUNCTUATION[c]);
                        }
                    }
                }
            } else {
                //mode 3
                byte index = PUNCTUATION[c];
                if (index != -1) {
                    builder.append((char)index);
                } else {
                    builder.append((char)0x1D);
                    currentMode = 0;
                    continue;
                }
            }
            if (++i >= len) {
                //Time to encode
                int len2 = builder.length();
                char previous = 0;
                // Values are packed in pairs as first*30 + second, and an odd leftover is paired
                // with 29. For values 0, 1, 2 the output is 1, then 2*30+29 = 89.
                for (int j = 0; j < len2; j++) {
                    char num = builder.charAt(j);
                    if (j % 2 == 0) {
                        previous = num;
                    } else {
                        previous = (char)(num + previous * 30);
                        encoded.append(previous);
                    }
                }
                if (len2 % 2 != 0) {
                    encoded.append((char)((previous * 30) + 29));
                }
                return currentMode;
            }
        }
    }

    /**
     * offset is the count of bytes to encode, read from data starting at index 0; binDataPtr is
     * used only to choose the prefix. A count of zero takes the multiple-of-six branch and appends
     * just the prefix.
     */
    public static void appendBase256Chunk(int offset, int binDataPtr, StringBuilder encoded, byte[] data) {
        int chunkSize = 0;
        if (offset == 1 && binDataPtr == 0) {
            //single
            encoded.append('\u0391');
        } else if (offset % 6 == 0) {
            //Mode 924
            encoded.append('\u039C');
        } else {
            encoded.append('\u0385');
        }

        if (offset >= 6) {
            char[] buffer = new char[5];
            // Each full group of six bytes is read as a 48-bit big-endian number and written as
            // five base-900 digits, most significant first. Five always suffice because 900^5
            // exceeds 2^48. Bytes 0,0,0,0,0,1 give 0,0,0,0,1.
            while (offset - chunkSize >= 6) {
                long t = 0;
                for (int i = 0; i < 6; i++) {
                    t <<= 8;
                    t += data[chunkSize + i] & 0xff;
                }
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] = (char) (t % 900);
                    t = t / 900;
                }
                for (int i = buffer.length - 1; i > -1; i--) {
                    encoded.append(buffer[i]);
                }
                chunkSize += 6;
            }
        }

        // Bytes after the last full group are appended one per char, as values 0 to 255.
        int remaining = offset - chunkSize;
        if (remaining > 0) {
            for (int i = 0; i < remaining; i++) {
                encoded.append((char) (data[chunkSize + i] & 0xff));
            }
        }
    }

}
