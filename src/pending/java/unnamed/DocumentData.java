/*
 * Mutable record of a text block's content and styling, with a hash over a subset of its fields.
 */
package unnamed;

import android.graphics.PointF;

public final class DocumentData {

  public String fontFamily;
  public float size;
  public int color;
  public String text;
  public Alignment alignment;
  public int lines;
  public float spacing;
  public float tracking;
  public boolean underline;
  public float shadowRadius;
  public PointF offsetStart;
  public PointF offsetEnd;
  public int shadowColor;

  public DocumentData() {}

  public DocumentData(int i) {}

  @Override
  public final int hashCode() {
    // fontFamily and alignment must be non-null or hashing throws NullPointerException; tracking,
    // underline, shadow and offset fields never affect the result, so records differing only there
    // collide.
    int $result = (int) (spacing + HashCombiner.combine(fontFamily.hashCode() * 31, 31, text));
    $result = ($result * 31 + alignment.ordinal()) * 31 + lines;
    long real = Float.floatToRawIntBits(size);
    $result = $result * 31 + (int) (real ^ real >>> 32);
    return 31 * $result + color;
  }

  public enum Alignment {
    LEFT_ALIGN,
    RIGHT_ALIGN,
    CENTER
  }
}
