/*
 * Holds a dialog navigator and one item, so that a later call with no arguments can show that item
 * again through the navigator. Nothing happens when the object is built, only when invoke runs.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Shows the captured item again through its navigator, passing false.
 */
public final class DeferredRefreshTask implements Function0 {
    public final DialogNavigator owner;
    public final DialogItem item;

    public DeferredRefreshTask(DialogNavigator dialogNavigator, DialogItem dialogItem) {
        this.owner = dialogNavigator;
        this.item = dialogItem;
    }

    @Override
    public final Object invoke() {
        DialogItem item = this.item;
        this.owner.showItem(item, false);
        return Unit.INSTANCE;
    }
}
