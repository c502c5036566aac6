/*
 * Event that reports the stored row and column to a PlayerEvents.Listener through
 * onCellPositionChanged.
 */
package unnamed;

public final class CellPositionApplier implements ListenerRegistry.Event {
    public final int row;
    public final int column;

    public CellPositionApplier(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public final void invoke(Object obj) {
        int column = this.column;
        int row = this.row;
        // Any object passed to invoke that is not a PlayerEvents.Listener makes this cast throw
        // ClassCastException.
        PlayerEvents.Listener service = (PlayerEvents.Listener) obj;
        service.onCellPositionChanged(row, column);
    }
}
