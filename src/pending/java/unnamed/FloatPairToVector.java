/*
 * Packs a list of two Float values into one long, x in the high 32 bits and y in the low 32 bits,
 * wrapped in a TimestampEvent. A Boolean.FALSE input returns a fixed constant instead.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class FloatPairToVector implements Function1 {
  @Override
  public final Object invoke(Object p1) {
    if (Equality.areEqual(p1, Boolean.FALSE)) {
      // both halves hold the bits of Float.NaN
      return new TimestampEvent(9205357640488583168L);
    }
    List it = (List) p1;
    Object o1 = it.get(0);
    float x = ((Float) o1).floatValue();
    Object o2 = it.get(1);
    float y = ((Float) o2).floatValue();

    long xBits = Float.floatToRawIntBits(x);
    // Masking y keeps its sign bit out of the high half. Example: x=1.0f (0x3F800000) and y=2.0f
    // (0x40000000) give 0x3F80000040000000.
    long result = Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32;
    return new TimestampEvent(result);
  }
}
