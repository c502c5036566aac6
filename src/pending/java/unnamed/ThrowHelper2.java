/*
 * Player event plus two static helpers that build a message and throw. The helpers append their
 * arguments to the prefix in the order shown; for example, throwIllegalState("bad ", 1, 2, 3)
 * throws IllegalStateException with the message "bad 123". invoke casts the listener to
 * PlayerEventListener and throws ClassCastException for any other type.
 */
package unnamed;

public final class ThrowHelper2 implements EventDispatcher.Event {
   public ThrowHelper2(PlayerEventListener.EventData eventData, int value) {
   }

   /**
    * The prefix comes first, then first, second, third and fourth; throwIllegalArgument(1, "x=",
    * 2, 3, 4) gives the message "x=1234".
    */
   public static void throwIllegalArgument(Object first, String prefix, Object second, Object third, Object fourth) {
      String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
      throw new IllegalArgumentException(message);
   }

   public static void throwIllegalState(String prefix, Object first, Object second, Object third) {
      throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
   }

   @Override
   public void invoke(Object listener) {
      ((PlayerEventListener) listener).getClass();
   }
}
