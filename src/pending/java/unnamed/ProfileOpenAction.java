/*
 * Places the item given at construction into the placement scope passed to each call.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileOpenAction implements Function1 {
    /**
     * Fixed for the action's lifetime, so every call places this same item.
     */
    public final PlaceableItem presenter;

    public ProfileOpenAction(PlaceableItem presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p0) {
        // Places the presenter at offset 0, 0 with no movement.
        PlaceableItem.Scope.placeAt((PlaceableItem.Scope) p0, this.presenter, 0, 0);
        return Unit.INSTANCE;
    }
}
