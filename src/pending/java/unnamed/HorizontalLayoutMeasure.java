/*
 * Places the content of a horizontally scrolled text field. On each placement it computes the
 * cursor's rectangle from the cursor offset, transformed text, latest text layout and layout
 * direction. It passes that rectangle, $crossAxisOffset and the content width to the scroller
 * state's update, then places the content shifted by the scroller's offset.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HorizontalLayoutMeasure implements Function1 {
    public final int $crossAxisOffset;
    public final MeasureContext $density;
    public final ScrollLayoutScope $layoutScope;
    public final PlaceableResult $placeable;

    public HorizontalLayoutMeasure(ScrollLayoutScope scrollLayoutScope, MeasureContext measureContext, PlaceableResult placeableResult, int i) {
        this.$layoutScope = scrollLayoutScope;
        this.$density = measureContext;
        this.$placeable = placeableResult;
        this.$crossAxisOffset = i;
    }

    @Override
    public final Object invoke(Object obj) {
        CachedLayoutResult layoutResult;
        PlaceableResult.PlacementScope placementScope = (PlaceableResult.PlacementScope) obj;
        ScrollLayoutScope scope = this.$layoutScope;
        int cursorOffset = scope.cursorOffset;
        AnchoredDragState anchoredDragState = scope.scrollerPosition;
        TransformedText transformedText = scope.transformedText;
        TextLayoutHolder overlay = scope.textLayoutProvider.invoke();
        // Before any text layout exists, a null layout result is passed to the cursor calculation.
        if (overlay != null) {
            layoutResult = overlay.layoutResult;
        } else {
            layoutResult = null;
        }
        Bounds cursorRect = ItemPaddingKt.calculateItemPadding(placementScope, cursorOffset, transformedText, layoutResult, this.$density.getLayoutDirection() == LayoutDirection.Rtl, this.$placeable.width);
        PlaceableResult placeableResult = this.$placeable;
        Orientation orientation = Orientation.Horizontal;
        int width = placeableResult.width;
        anchoredDragState.update(orientation, cursorRect, this.$crossAxisOffset, width);
        // x is the rounded negative offset, e.g. an offset of 12.6 places the content at -13; y
        // stays 0.
        PlaceableResult.PlacementScope.place(placementScope, this.$placeable, Math.round(-((MutableFloatStateImpl) anchoredDragState.offset).getFloatValue()), 0);
        return Unit.INSTANCE;
    }
}
