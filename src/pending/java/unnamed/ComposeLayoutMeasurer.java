/*
 * Measure block that sizes its single child to a width supplied lazily in Dp. invoke converts that
 * width to pixels and clamps it into the incoming constraints. It then measures the child with the
 * result and lays out a node that is exactly the child's size, placing the child through a
 * ViewActionHandler3.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeLayoutMeasurer implements Function3 {
    public final Function0 widthSupplier;

    public ComposeLayoutMeasurer(Function0 widthSupplier) {
        this.widthSupplier = widthSupplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureContext subcompose = (MeasureContext) obj;
        FrameTicker measurable = (FrameTicker) obj2;
        Constraints constraints = (Constraints) obj3;
        // The supplier is read on every measure pass, so a changed width takes effect without
        // rebuilding this object.
        float width = ((Dp) this.widthSupplier.invoke()).value;
        // The packed constraints serve twice: once to clamp the width and once as the base that
        // copyDefault modifies.
        long constraintsValue = constraints.value;
        // An unspecified (NaN) width constrains to zero.
        PlaceableResult placeable = measurable.nextFrame(Constraints.copyDefault(0, 0, ConstraintUtils.constrainWidth(!Dp.areEqual(width, Float.NaN) ? subcompose.roundToPx(width) : 0, constraintsValue), 0, 11, constraints.value));
        int placeableWidth = placeable.width;
        int height = placeable.height;
        ViewActionHandler3 coords = new ViewActionHandler3(placeable, 2);
        // Width and height come from the measured child, so this node wraps the child exactly.
        return subcompose.layout(placeableWidth, height, MeasureResultBuilder.EMPTY, coords);
    }
}
