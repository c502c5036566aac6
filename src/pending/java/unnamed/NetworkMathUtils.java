/*
 * Groups three separate helpers. One opens an HTTP GET connection wrapped by Firebase Performance
 * instrumentation. One extracts the significand bits of a double, and one binary-searches a
 * SortedKeys value array.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetworkMathUtils {
    public static GetConnection openGetConnection(final String url) throws IOException {
        // Opening and connecting are both done here, so GetConnection receives a live connection,
        // and any IOException reaches the caller.
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        connection.setRequestMethod("GET");
        connection.connect();
        return new GetConnection(connection);
    }

    public static long toMantissaBits(double value) {
        Preconditions.checkArgument(isNormal(value), "not a normal value");
        // For 1.0 the exponent is 0 and the fraction bits are 0, so the result is 1<<52, the
        // implicit leading bit alone. Exponent -1023 marks zero and subnormals; they have no
        // implicit bit and are shifted left once instead.
        int exponent = Math.getExponent(value);
        long jDoubleToRawLongBits = Double.doubleToRawLongBits(value) & 4503599627370495L;
        return exponent == -1023 ? jDoubleToRawLongBits << 1 : jDoubleToRawLongBits | 4503599627370496L;
    }

    public static boolean isNormal(double value) {
        // Math.getExponent returns 1024 only for NaN and infinities, so this rejects those and
        // accepts every finite value, including zero.
        return Math.getExponent(value) <= 1023;
    }

    /**
     * Searches for i+1 and returns its index, or the insertion point if it is absent. For values
     * [2,5,9]: i=4 finds 5 at 1, and i=5 ends with low 2, giving -3, then ~(-3)=2. values must be
     * ascending and at least keys.length long, since that bounds the search.
     */
    public static final int binarySearchIndex(SortedKeys sortedKeys, int i) {
        int i2;
        int[] iArr = sortedKeys.values;
        int iIntValue = Integer.valueOf(i + 1).intValue();
        int length = sortedKeys.keys.length;
        int i3 = 0;
        int i4 = length - 1;
        while (true) {
            if (i3 > i4) {
                i2 = (-i3) - 1;
                break;
            }
            int i5 = (i3 + i4) >>> 1;
            int i6 = iArr[i5];
            if (i6 < iIntValue) {
                i3 = i5 + 1;
            } else {
                if (i6 <= iIntValue) {
                    i2 = i5;
                    break;
                }
                i4 = i5 - 1;
            }
        }
        if (i2 < 0) {
            return ~i2;
        }
        return i2;
    }
}
