/*
 * Reads a color from JSON as three or four numbers, optionally wrapped in an array, and returns it
 * as a packed ARGB int from Color.argb; the multiplier is not used.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;

public final class ColorJsonAdapter implements FloatValueReaderBase {
   public static final ColorJsonAdapter INSTANCE = new ColorJsonAdapter();

   @Override
   public final Object read(JsonReader reader, float multiplier) throws IOException {
      boolean arrayStart = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
      if (arrayStart) {
         reader.beginArray();
      }

      double r = reader.nextDouble();
      double g = reader.nextDouble();
      double b = reader.nextDouble();
      // Alpha is optional and defaults to 1.0 when the next token is not a number.
      double a = reader.peek() == JsonReader.Token.NUMBER ? reader.nextDouble() : 1.0;
      if (arrayStart) {
         reader.endArray();
      }

      // Values of at most 1 are treated as fractions, so [1, 0.5, 0] becomes 255, 127 and 0 after
      // truncation; alpha is scaled only inside this branch.
      if (r <= 1.0D && g <= 1.0D && b <= 1.0D) {
         r *= (double)255.0f;
         g *= (double)255.0f;
         b *= (double)255.0f;
         if (a <= 1.0D) {
            a *= (double)255.0f;
         }
      }

      return Color.argb((int)a, (int)r, (int)g, (int)b);
   }
}
