/*
 * Listener event that calls onValueChanged with the stored int on a PlayerEvents listener.
 */
package unnamed;

public final class ItemIndexAction implements ListenerNotifier.Event {
    public final int value;

    public ItemIndexAction(final int value) {
        this.value = value;
    }

    @Override
    public void invoke(final Object target) {
        ((PlayerEvents.Listener)target).onValueChanged(value);
    }
}
