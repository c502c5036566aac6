/*
 * Runnable that defers one dispatch of an item to the owner's dispatcher, passing the force-update
 * flag captured at construction.
 */
package unnamed;

public final class DeferredDispatch implements Runnable {
    public final ItemCollection owner;
    public final ItemCollection.Item item;
    public final boolean forceUpdate;

    public DeferredDispatch(ItemCollection owner, ItemCollection.Item item, boolean forceUpdate) {
        this.owner = owner;
        this.item = item;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void run() {
        this.owner.dispatcher.dispatch(this.item, this.forceUpdate);
    }
}
