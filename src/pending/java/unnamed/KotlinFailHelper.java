/*
 * Static failure helpers, plus a listener event that only type-checks its listener. fail records
 * the message and returns the exception instead of throwing it, so the caller throws. throwIllegal
 * rethrows a checked IllegalAccessException without declaring it. failWith throws with its
 * arguments joined into one message.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public final class KotlinFailHelper implements ListenerGroup.Event {
    /**
     * All three constructor arguments are ignored.
     */
    public KotlinFailHelper(PlayerEventListener.EventTime eventTime, androidx.media3.common.Format metadata, EventDetails ignored){

    }

    public static KotlinNothingValueException fail(String message) {
        FailureMessages.record(message);
        return new KotlinNothingValueException();
    }

    public static void throwIllegal(){
        try {
            throw new IllegalAccessException();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void failWith(String prefix, long value, Object first, int count, Object last){
        // Arguments are appended with no separators: failWith("x", 5, "a", 2, "b") gives the
        // message x5a2b.
        throw new IllegalArgumentException(((new StringBuilder(prefix)).append(value).append(first).append(count).append(last)).toString());
    }



    @Override
    public void invoke(Object listener) {
        ((PlayerEventListener) listener).getClass();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
