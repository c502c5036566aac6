/*
 * Appends four strings to a builder in order, and serves as a listener event that only checks its
 * argument is a non-null PlayerEventListener.
 */
package unnamed;

public final class StringBuilderHelper3 implements ListenerGroup.Event {

    /** append string all */
    public static void appendAll(StringBuilder stringBuilder, String tag, String method, String message, String version) {
        stringBuilder.append(tag);
        stringBuilder.append(method);
        stringBuilder.append(message);
        stringBuilder.append(version);
    }

    @Override
    public void invoke(Object p0) {
        ((PlayerEventListener)p0).getClass();
    }
}
