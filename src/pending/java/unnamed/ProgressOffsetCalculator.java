/*
 * Placement block for one measured child. It places the placeable along a single axis at the
 * offset of the node's anchored state and keeps the other coordinate at 0.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProgressOffsetCalculator implements Function1 {
    public final MeasureContext measureContext;
    public final StateMeasureNode node;
    public final PlaceableResult placeable;

    public ProgressOffsetCalculator(MeasureContext measureContext, StateMeasureNode stateMeasureNode, PlaceableResult placeableResult) {
        this.measureContext = measureContext;
        this.node = stateMeasureNode;
        this.placeable = placeableResult;
    }

    @Override
    public final Object invoke(Object obj) {
        MeasureContext measureContext = this.measureContext;
        StateMeasureNode stateMeasureNode = this.node;
        PlaceableResult placeableResult = this.placeable;
        PlaceableResult.PlaceScope scope = (PlaceableResult.PlaceScope) obj;
        // During a lookahead pass, the anchor position of the state's current value is used, so
        // lookahead layout sees where the state settles. Otherwise the live offset is used.
        float g = measureContext.isLookingAhead() ? stateMeasureNode.state.getAnchors().positionOf(stateMeasureNode.state.currentValue.getValue()) : stateMeasureNode.state.getOffset();
        float f = 0.0f;
        // Orientation decides which coordinate carries the offset. With Horizontal and an offset
        // of 12.6, x comes from rounding 12.6 and y is 0.
        float f2 = stateMeasureNode.orientation == Axis.Horizontal ? g : 0.0f;
        if (stateMeasureNode.orientation == Axis.Vertical) {
            f = g;
        }
        // isPlacing is true only while place runs and is reset right after.
        scope.isPlacing = true;
        scope.place(placeableResult, DensityHelper2.round(f2), DensityHelper2.round(f), 0.0f);
        Unit unit = Unit.INSTANCE;
        scope.isPlacing = false;
        return Unit.INSTANCE;
    }
}
