/*
 * Text-scanning helpers that pick one of six cost-counted modes by looking ahead through a
 * message, plus small character tests, a chat-list field setter, an illegal-character exception
 * builder and an object describer. chooseEncodingMode keeps a running fractional cost per mode and
 * hands those costs to computeCeilings, which rounds them up and marks the cheapest modes; the
 * decision is then read from those ceilings and marks.
 */
package unnamed;

import com.norlanor.presenter.chat_list.ChatListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class MediaUtils {
    // Stores the ceiling of each count and marks every position holding the minimum.
    public static int computeCeilings(float[] charCounts, int[] intCharCounts, byte[] mins) {
        // mins must hold at least six entries; it is cleared first and again whenever a smaller
        // ceiling appears. E.g. counts {1.5, 2, 2.1, 3, 2, 1.2} give ceilings {2, 2, 3, 3, 2, 2},
        // return 2 and marks {1, 1, 0, 0, 1, 1}.
        Arrays.fill(mins, (byte) 0);
        int min = Integer.MAX_VALUE;
        for (int pos = 0; pos < 6; pos++) {
            int ceil = (int) Math.ceil(charCounts[pos]);
            intCharCounts[pos] = ceil;
            if (min > ceil) {
                Arrays.fill(mins, (byte) 0);
                min = ceil;
            }
            if (min == ceil) {
                mins[pos]++;
            }
        }
        return min;
    }

    /**
     * Picks one of six modes (0–5) for the text from startpos, given currentMode. It sums a
     * fractional cost per mode for each character and compares the ceilings. If no characters
     * remain, it returns currentMode.
     */
    public static int chooseEncodingMode(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        // Starting costs: from mode 0, switching costs 1 (1.25 for mode 5); from any other mode
        // every cost is one higher. E.g. currentMode 2 gives {1, 2, 0, 2, 2, 2.25} once the next
        // line zeroes the current mode.
        float[] charCounts = currentMode == 0 ? new float[]{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f} : new float[]{1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f};
        charCounts[currentMode] = 0.0f;
        int charsProcessed = 0;
        while (true) {
            int pos = startpos + charsProcessed;
            // At the end of the text, mode 0 wins any tie for the minimum; otherwise a single
            // unique minimum in mode 5, 4, 2 or 3 is taken in that order, and everything else
            // falls back to mode 1.
            if (pos == msg.length()) {
                byte[] mins = new byte[6];
                int[] intCharCounts = new int[6];
                int minimum = computeCeilings(charCounts, intCharCounts, mins);
                int minCount = 0;
                for (int mode = 0; mode < 6; mode++) {
                    minCount += mins[mode];
                }
                if (intCharCounts[0] != minimum) {
                    if (minCount == 1 && mins[5] > 0) {
                        return 5;
                    }
                    if (minCount == 1 && mins[4] > 0) {
                        return 4;
                    }
                    if (minCount == 1 && mins[2] > 0) {
                        return 2;
                    }
                    if (minCount == 1 && mins[3] > 0) {
                        return 3;
                    }
                    return 1;
                }
                return 0;
            }
            char c = msg.charAt(pos);
            charsProcessed++;
            // Mode 0 charges half a unit per digit; other characters first round its cost up, then
            // add 2 for codes 128–255 or 1 otherwise, so "12a" from a zero start costs 0.5, 1,
            // then 2.
            if (isDigit(c)) {
                charCounts[0] = charCounts[0] + 0.5f;
            } else if (isExtendedAscii(c)) {
                charCounts[0] = ((float) Math.ceil(charCounts[0])) + 2.0f;
            } else {
                charCounts[0] = ((float) Math.ceil(charCounts[0])) + 1.0f;
            }
            // Modes 1 to 4 each have a cheap set (two-thirds or three-quarters of a unit per
            // character), a dearer cost for other characters and the dearest for codes 128–255;
            // mode 5 adds exactly 1 per character.
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')) {
                charCounts[1] = charCounts[1] + 0.6666667f;
            } else if (isExtendedAscii(c)) {
                charCounts[1] = charCounts[1] + 2.6666667f;
            } else {
                charCounts[1] = charCounts[1] + 1.3333334f;
            }
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z')) {
                charCounts[2] = charCounts[2] + 0.6666667f;
            } else if (isExtendedAscii(c)) {
                charCounts[2] = charCounts[2] + 2.6666667f;
            } else {
                charCounts[2] = charCounts[2] + 1.3333334f;
            }
            if (isAlphanumericOrSpecial(c)) {
                charCounts[3] = charCounts[3] + 0.6666667f;
            } else if (isExtendedAscii(c)) {
                charCounts[3] = charCounts[3] + 4.3333335f;
            } else {
                charCounts[3] = charCounts[3] + 3.3333333f;
            }
            if (c >= ' ' && c <= '^') {
                charCounts[4] = charCounts[4] + 0.75f;
            } else if (isExtendedAscii(c)) {
                charCounts[4] = charCounts[4] + 4.25f;
            } else {
                charCounts[4] = charCounts[4] + 3.25f;
            }
            charCounts[5] = charCounts[5] + 1.0f;
            // From the fourth character on, each step may end the scan early. E.g. from mode 0,
            // "1234" reaches ceilings {2, 4, 4, 4, 4, 6} and returns 0 because mode 0 is strictly
            // below all the rest.
            if (charsProcessed >= 4) {
                int[] intCharCounts = new int[6];
                byte[] mins = new byte[6];
                computeCeilings(charCounts, intCharCounts, mins);
                int minCount = 0;
                for (int mode = 0; mode < 6; mode++) {
                    minCount += mins[mode];
                }
                if (intCharCounts[0] < intCharCounts[5] && intCharCounts[0] < intCharCounts[1] && intCharCounts[0] < intCharCounts[2] && intCharCounts[0] < intCharCounts[3] && intCharCounts[0] < intCharCounts[4]) {
                    return 0;
                }
                if (intCharCounts[5] < intCharCounts[0]) {
                    return 5;
                }
                // Reaching here, a minimum held by none of modes 1–4 can only be a tie between
                // modes 0 and 5, and that tie goes to 5.
                int middleModeMins = mins[1] + mins[2] + mins[3] + mins[4];
                if (middleModeMins == 0) {
                    return 5;
                }
                if (minCount == 1 && mins[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && mins[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && mins[3] > 0) {
                    return 3;
                }
                // Mode 1 needs its ceiling plus one below modes 0, 5, 4 and 2, and its ceiling
                // below mode 3. On a tie with mode 3 the scan looks ahead, starting two positions
                // after the character just counted: the first '\r', '*' or '>' picks 3, the first
                // character outside mode 3's cheap set picks 1, and running out of text picks 1.
                // Otherwise scanning continues.
                if (intCharCounts[1] + 1 < intCharCounts[0] && intCharCounts[1] + 1 < intCharCounts[5] && intCharCounts[1] + 1 < intCharCounts[4] && intCharCounts[1] + 1 < intCharCounts[2]) {
                    if (intCharCounts[1] < intCharCounts[3]) {
                        return 1;
                    }
                    if (intCharCounts[1] == intCharCounts[3]) {
                        for (int ahead = startpos + charsProcessed + 1; ahead < msg.length(); ahead++) {
                            char next = msg.charAt(ahead);
                            if (next == '\r' || next == '*' || next == '>') {
                                return 3;
                            }
                            if (!isAlphanumericOrSpecial(next)) {
                                return 1;
                            }
                        }
                        return 1;
                    }
                }
            }
        }
    }

    /**
     * Mode 3's cheap set: space, '*', '>', '\r', digits and uppercase letters.
     */
    public static boolean isAlphanumericOrSpecial(char c) {
        if (c == ' ' || c == '*' || c == '>' || c == '\r' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')) {
            return true;
        }
        return false;
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isExtendedAscii(char c) {
        return c >= 128 && c <= 255;
    }

    public static void setChatListState(ChatListActivity chatListActivity, CardApi cardApi) {
        chatListActivity.cardApi = cardApi;
    }

    /**
     * Always throws; the code is shown as four zero-padded hex digits, so 'é' gives "Illegal
     * character: é (0x00e9)". A char never needs more than four.
     */
    public static void throwIllegalCharacter(char c) {
        String hexString = Integer.toHexString(c);
        StringBuilder message = new StringBuilder("Illegal character: ").append(c);
        StringBuilder code = new StringBuilder(" (0x");
        StringBuilder padding = new StringBuilder("0000");
        code.append(padding.substring(0, 4 - hexString.length()) + hexString).append(")");
        throw new IllegalArgumentException(message.append(code.toString()).toString());
    }

    /**
     * Anonymous classes show their full name, others their simple name, then '@' and the identity
     * hash in at least seven zero-padded hex digits, e.g. hash 0x1a2b gives "Foo@0001a2b".
     */
    public static final String describeObject(Object obj) {
        return ((obj.getClass().isAnonymousClass() ? obj.getClass().getName() : obj.getClass().getSimpleName()) + "@" + String.format("%07x", Integer.valueOf(System.identityHashCode(obj))));
    }
}
