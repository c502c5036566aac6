/*
 * Listener event whose invoke does nothing except fail on a null listener.
 */
package unnamed;

public final class NjCallbackInvoker implements ListenerList.Event {
    public NjCallbackInvoker(
            PlayerEventListener.EventTime t0,
            int i) {
    }

    @Override
    public final void invoke(Object listener) {

        ((PlayerEventListener) listener).getClass();
    }
}
