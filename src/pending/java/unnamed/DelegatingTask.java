/*
 * Resettable whose release hands the object itself to its owner's handle method, so the owner
 * decides what releasing means.
 */
package unnamed;

public final class DelegatingTask extends BitmapResettable {
    public final TaskOwner owner;

    public DelegatingTask(TaskOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void release() {
        this.owner.handle(this);
    }
}
