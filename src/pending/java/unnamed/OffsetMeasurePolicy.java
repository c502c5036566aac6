/*
 * Layout lambda that measures one child with constraints narrowed by two PagerState values and
 * reports the child's measured size as the layout size. startInset's value is passed through
 * constrainWidth and endInset's value through constrainHeight.
 */
package unnamed;
import kotlin.jvm.functions.Function3;

public final class OffsetMeasurePolicy implements Function3 {
    public final boolean reverseLayout;
    public final PagerState startInset;
    public final PagerState endInset;

    public OffsetMeasurePolicy(final boolean reverseLayout,
                        final PagerState startInset,
                        final PagerState endInset) {
        this.reverseLayout = reverseLayout;
        this.startInset = startInset;
        this.endInset = endInset;
    }

    @Override
    public Object invoke(final Object scope,
                         final Object measurable,
                         final Object constraintsValue) {
        MeasureContext $this$layout = (MeasureContext) scope;
        FrameTicker it = (FrameTicker) measurable;
        Constraints constraints = (Constraints) constraintsValue;
        int startOffset = ConstraintsFactory.constrainWidth(
            this.startInset.getIntValue(), constraints.value
        );
        int endOffset = ConstraintsFactory.constrainHeight(
            this.endInset.getIntValue(), constraints.value
        );
        // When reverseLayout is true, the minimum and maximum width are both startOffset, which
        // fixes the child's width. Otherwise the incoming width range is kept, so min 100 and max
        // 400 stay 100 to 400. Height always ranges from 0 to endOffset.
        final ResultHandler placeable = it.nextFrame(
            Constraints.copy(
                this.reverseLayout ? startOffset : Constraints.getMinWidth(constraints.value),
                !this.reverseLayout ? Constraints.getMaxWidth(constraints.value) : startOffset,
                0,
                endOffset,
                4,
                constraints.value
            )
        );
        final int width = placeable.width;
        int height = placeable.height;

        // The layout takes the child's width and height unchanged and places the child through
        // PlacementAction.
        return $this$layout.layout(width, height,
            MeasureResultBuilder.EMPTY,
            new PlacementAction(placeable, 1));
    }
}
