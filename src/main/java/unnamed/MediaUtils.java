package unnamed;

import com.norlanor.presenter.chat_list.ChatListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class MediaUtils {
    // Stores the ceiling of each count and marks every position holding the minimum.
    public static int computeCeilings(float[] fArr, int[] iArr, byte[] bArr) {
        Arrays.fill(bArr, (byte) 0);
        // Starting from Integer.MAX_VALUE ensures the first ceiling always becomes the minimum.
        // All three arrays need at least six slots.
        int i = Integer.MAX_VALUE;
        for (int i2 = 0; i2 < 6; i2++) {
            int ceil = (int) Math.ceil(fArr[i2]);
            iArr[i2] = ceil;
            // A strictly smaller ceiling wipes earlier marks. For example, ceilings {3,2,2,4,5,6}
            // return 2 with marks {0,1,1,0,0,0}.
            if (i > ceil) {
                Arrays.fill(bArr, (byte) 0);
                i = ceil;
            }
            if (i == ceil) {
                bArr[i2]++;
            }
        }
        return i;
    }

    /**
     * Picks one of six modes (0–5) for the text from index i, given current mode i2. It sums a
     * fractional cost per mode for each character and compares the ceilings. If no characters
     * remain, it returns i2.
     */
    public static int chooseEncodingMode(CharSequence charSequence, int i, int i2) {
        if (i >= charSequence.length()) {
            return i2;
        }
        // Coming from mode 0, every other mode starts at 1, or 1.25 for mode 5. From any other
        // mode, each start is one higher, and the current mode's own entry is then zeroed.
        float[] fArr = i2 == 0 ? new float[]{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f} : new float[]{1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f};
        fArr[i2] = 0.0f;
        int i3 = 0;
        // Each pass reads one character. The loop only exits by returning, either at the end of
        // the text or on an early decision.
        while (true) {
            int i4 = i + i3;
            if (i4 == charSequence.length()) {
                byte[] bArr = new byte[6];
                int[] iArr = new int[6];
                int minimum = computeCeilings(fArr, iArr, bArr);
                int i5 = 0;
                for (int i6 = 0; i6 < 6; i6++) {
                    i5 += bArr[i6];
                }
                // At the end of the text, mode 0 wins any tie for the minimum. Otherwise a sole
                // minimum at 5, 4, 2 or 3 is taken in that order, and every other case falls back
                // to 1.
                if (iArr[0] != minimum) {
                    if (i5 == 1 && bArr[5] > 0) {
                        return 5;
                    }
                    if (i5 == 1 && bArr[4] > 0) {
                        return 4;
                    }
                    if (i5 == 1 && bArr[2] > 0) {
                        return 2;
                    }
                    if (i5 == 1 && bArr[3] > 0) {
                        return 3;
                    }
                    return 1;
                }
                return 0;
            }
            char charAt = charSequence.charAt(i4);
            i3++;
            if (isDigit(charAt)) {
                // In mode 0 a digit costs half a unit, so "12" adds 1.0. Any other character first
                // rounds the running cost up, then adds 1, or 2 for codes 128–255.
                fArr[0] = fArr[0] + 0.5f;
            } else if (isExtendedAscii(charAt)) {
                fArr[0] = ((float) Math.ceil((double) fArr[0])) + 2.0f;
            } else {
                fArr[0] = ((float) Math.ceil((double) fArr[0])) + 1.0f;
            }
            if (charAt == ' ' || (charAt >= '0' && charAt <= '9') || (charAt >= 'A' && charAt <= 'Z')) {
                // Modes 1 and 2 charge two thirds per character of their own set, 8/3 for codes
                // 128–255, and 4/3 otherwise.
                fArr[1] = fArr[1] + 0.6666667f;
            } else if (isExtendedAscii(charAt)) {
                fArr[1] = fArr[1] + 2.6666667f;
            } else {
                fArr[1] = fArr[1] + 1.3333334f;
            }
            if (charAt == ' ' || (charAt >= '0' && charAt <= '9') || (charAt >= 'a' && charAt <= 'z')) {
                fArr[2] = fArr[2] + 0.6666667f;
            } else if (isExtendedAscii(charAt)) {
                fArr[2] = fArr[2] + 2.6666667f;
            } else {
                fArr[2] = fArr[2] + 1.3333334f;
            }
            // Mode 4 charges 0.75 for ' ' through '^', and mode 5 always adds exactly 1.
            if (isAlphanumericOrSpecial(charAt)) {
                fArr[3] = fArr[3] + 0.6666667f;
            } else if (isExtendedAscii(charAt)) {
                fArr[3] = fArr[3] + 4.3333335f;
            } else {
                fArr[3] = fArr[3] + 3.3333333f;
            }
            if (charAt >= ' ' && charAt <= '^') {
                fArr[4] = fArr[4] + 0.75f;
            } else if (isExtendedAscii(charAt)) {
                fArr[4] = fArr[4] + 4.25f;
            } else {
                fArr[4] = fArr[4] + 3.25f;
            }
            fArr[5] = fArr[5] + 1.0f;
            // Early decisions start only after four characters. Mode 0 wins only when its ceiling
            // is strictly below all others.
            if (i3 >= 4) {
                int[] iArr2 = new int[6];
                byte[] bArr2 = new byte[6];
                computeCeilings(fArr, iArr2, bArr2);
                int i7 = 0;
                for (int i8 = 0; i8 < 6; i8++) {
                    i7 += bArr2[i8];
                }
                if (iArr2[0] < iArr2[5] && iArr2[0] < iArr2[1] && iArr2[0] < iArr2[2] && iArr2[0] < iArr2[3] && iArr2[0] < iArr2[4]) {
                    return 0;
                }
                if (iArr2[5] < iArr2[0]) {
                    return 5;
                }
                int b2 = bArr2[1] + bArr2[2] + bArr2[3] + bArr2[4];
                // If no mode from 1 to 4 shares the minimum, mode 5 is chosen.
                if (b2 == 0) {
                    return 5;
                }
                if (i7 == 1 && bArr2[4] > 0) {
                    return 4;
                }
                if (i7 == 1 && bArr2[2] > 0) {
                    return 2;
                }
                if (i7 == 1 && bArr2[3] > 0) {
                    return 3;
                }
                // Mode 1 needs a lead of more than one over modes 0, 5, 4 and 2. Otherwise, or if
                // mode 3 is lower, the loop reads another character.
                if (iArr2[1] + 1 < iArr2[0] && iArr2[1] + 1 < iArr2[5] && iArr2[1] + 1 < iArr2[4] && iArr2[1] + 1 < iArr2[2]) {
                    if (iArr2[1] < iArr2[3]) {
                        return 1;
                    }
                    if (iArr2[1] == iArr2[3]) {
                        // On a tie with mode 3, it scans ahead. The first '\r', '*' or '>' selects
                        // 3, the first character outside mode 3's set selects 1, and reaching the
                        // end also selects 1.
                        for (int i9 = i + i3 + 1; i9 < charSequence.length(); i9++) {
                            char charAt2 = charSequence.charAt(i9);
                            if (charAt2 == '\r' || charAt2 == '*' || charAt2 == '>') {
                                return 3;
                            }
                            if (!isAlphanumericOrSpecial(charAt2)) {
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
     * This is the set that mode 3 charges at two thirds per character.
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

    /**
     * Covers codes 128–255 inclusive. These characters cost extra in every mode except 5.
     */
    public static boolean isExtendedAscii(char c) {
        return c >= 128 && c <= 255;
    }

    public static void setChatListState(ChatListActivity chatListActivity, CardApi cardApi) {
        chatListActivity.cardApi = cardApi;
    }

    /**
     * Always throws. The hex code is zero-padded to four digits, so a tab shows as "(0x0009)".
     */
    public static void throwIllegalCharacter(char c) {
        String hexString = Integer.toHexString(c);
        StringBuilder append = new StringBuilder("Illegal character: ").append(c);
        StringBuilder append2 = new StringBuilder(" (0x");
        StringBuilder sb = new StringBuilder("0000");
        append2.append(sb.substring(0, 4 - hexString.length()) + hexString).append(")");
        throw new IllegalArgumentException(append.append(append2.toString()).toString());
    }

    public static final String describeObject(Object obj) {
        // Anonymous classes have an empty simple name, so their full name is used. The identity
        // hash is zero-padded to at least seven hex digits.
        return ((obj.getClass().isAnonymousClass() ? obj.getClass().getName() : obj.getClass().getSimpleName()) + "@" + String.format("%07x", Integer.valueOf(System.identityHashCode(obj))));
    }
}
