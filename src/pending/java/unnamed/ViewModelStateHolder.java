/*
 * Holds three separately created default DraggableSpec instances for loading, error and data, plus
 * the default dispatcher source.
 */
package unnamed;

public final class ViewModelStateHolder {
    public final DraggableSpec loadingState = AnchoredDraggableFactory.createDefaultSpec();
    public final DraggableSpec errorState = AnchoredDraggableFactory.createDefaultSpec();
    public final DraggableSpec dataState = AnchoredDraggableFactory.createDefaultSpec();
    public final DispatcherSource.Default dispatcher = DispatcherSource.DEFAULT;
}
