/*
 * Event that, when dispatched to a listener, reports a position change by calling
 * onPositionChanged with the stored int and the old and new positions.
 */
package unnamed;

public final class ViewBinderAction implements ListenerGroup.Event {
    public final PlayerEvents.Position oldPosition;
    public final PlayerEvents.Position newPosition;
    public final int pResult;

    public ViewBinderAction(int i, PlayerEvents.Position oldPosition, PlayerEvents.Position newPosition) {
        this.pResult = i;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerEvents.Listener) obj).onPositionChanged(this.pResult, this.oldPosition, this.newPosition);
    }
}
