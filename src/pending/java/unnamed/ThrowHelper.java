/*
 * fail throws IllegalArgumentException whose message is message then body; for example, "bad: "
 * and 3 give "bad: 3". invoke only type-checks its listener.
 */
package unnamed;

public final class ThrowHelper implements ListenerGroup.Event {


    public static void fail(Object body, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(body).toString());
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerEventListener) listener).getClass();
    }


}
