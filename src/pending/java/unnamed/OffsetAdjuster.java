/*
 * Works as a placement block that places the owner placeable at its apparent offset. In a
 * non-left-to-right layout with a known parent width, the x position is mirrored first.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OffsetAdjuster implements Function1 {
    public final PlaceableResult owner;

    public OffsetAdjuster(PlaceableResult placeable) {
        this.owner = placeable;
    }

    @Override
    public final Object invoke(Object p1) {
        PlaceableResult.Scope scope = (PlaceableResult.Scope) p1;
        // Mirroring applies only to non-Ltr layouts with a non-zero parent width. For example,
        // parent width 300 and owner width 100 give x 200, placed in the upper 32 bits with 0
        // below.
        if (scope.getLayoutDirection() != HorizontalDirection.Ltr && scope.getParentWidth() != 0) {
            // Mirror the x position for right-to-left layouts; x is packed into the upper 32 bits.
            long l = (long) (scope.getParentWidth() - owner.width) << 32;
            // beforePlace is called on the owner before placeAt in both branches.
            PlaceableResult.Scope.beforePlace(scope, owner);
            owner.placeAt(SlideAnimation.add(l, owner.apparentOffset), 0.0f, null);
            return Unit.INSTANCE;
        }
        // Left-to-right layouts, and a zero parent width, use a base offset of 0, so the position
        // is the apparent offset alone.
        PlaceableResult.Scope.beforePlace(scope, owner);
        owner.placeAt(SlideAnimation.add(0L, owner.apparentOffset), 0.0f, null);
        return Unit.INSTANCE;
    }
}
