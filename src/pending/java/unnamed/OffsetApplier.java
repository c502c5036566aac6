/*
 * Placement callback that places the stored placeable in the given scope at x = -distance, y = 0.
 * For example, distance 40 places it at x = -40.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetApplier implements Function1 {
    public final PlaceableResult placeable;
    public final int distance;

    public OffsetApplier(PlaceableResult placeable, int distance) {
        this.placeable = placeable;
        this.distance = distance;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaceableResult.Scope scope = (PlaceableResult.Scope) obj;
        int offset = -this.distance;
        PlaceableResult.Scope.place(scope, this.placeable, offset, 0);
        return Unit.INSTANCE;
    }
}
