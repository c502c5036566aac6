/*
 * Two static helpers: one casts an untyped object to AnimatedImageDrawable, which throws
 * ClassCastException for any other type, and the other appends an int and three strings to a
 * builder in argument order.
 */
package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;

public final class AnimatedDrawableUtils {
   public static AnimatedImageDrawable asAnimatedDrawable(Object drawable) {
      return (AnimatedImageDrawable)drawable;
   }

   public static void appendFields(int value, String first, String second, String third, StringBuilder builder) {
      builder.append(value);
      builder.append(first);
      builder.append(second);
      builder.append(third);
   }
}
