/*
 * Works as a placement block that puts the stored placeable at the node's x and y offsets, each
 * rounded to whole pixels through the scope.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AnimatedOffsetHandler implements Function1 {
    public final OffsetNode params;

    public final PlaceableResult state;

    public AnimatedOffsetHandler(OffsetNode offsetNode, PlaceableResult placeable) {
        this.params = offsetNode;
        this.state = placeable;
    }

    @Override
    public final Object invoke(Object p1) {
        PlaceableResult.Scope scope = (PlaceableResult.Scope) p1;
        OffsetNode node = params;
        // When rtlAware is set, placeRelative is used so the scope can take the layout direction
        // into account. Otherwise place is called with the raw offsets and a final argument of 0.
        if (node.rtlAware) {
            PlaceableResult.Scope.placeRelative(scope, state,
                            scope.roundToPx(node.x),
                    scope.roundToPx(node.y));
        } else {
            scope.place(state,
                            scope.roundToPx(node.x),
                    scope.roundToPx(node.y), 0.0f);
        }
        return Unit.INSTANCE;
    }
}
