/*
 * Appends a value and then a suffix to the caller's builder, which stays changed, and returns the
 * builder's entire text, including anything it held before.
 */
package unnamed;

public final class StringBuilders {
   public static String appendAndToString(StringBuilder builder, boolean value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendAndToString(StringBuilder builder, String value, String suffix) {
      return builder.append(value).append(suffix).toString();
   }
}
