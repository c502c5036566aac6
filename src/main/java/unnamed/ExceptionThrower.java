/*
 * Throws a NumberFormatException whose message is the prefix followed by both values,
 * concatenated.
 */
package unnamed;

public final class ExceptionThrower {
   public static void throwNumberFormat(String prefix, Object first, Object second) {
      String message = new StringBuilder(prefix).append(first).append(second).toString();
      throw new NumberFormatException(message);
   }
}
