/*
 * Static wrapper that asks a TextPaint whether its font can draw the given text.
 */
package unnamed;

import android.text.TextPaint;

public final class TextPaintUtils {
  public static boolean hasGlyph(TextPaint textPaint, String text) {
    return textPaint.hasGlyph(text);
  }
}
