/*
 * Draw callback that clips a scope's drawing to a horizontal band around an indicator whose packed
 * size comes from a value reference. It places the indicator within the scope's width minus the
 * start and end padding for the current layout direction, using the horizontal alignment. Then it
 * widens that span by a four-unit margin and clamps it to the scope. When the indicator width is
 * not positive it skips clipping and calls onDismiss on the scope directly.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndicatorDrawer implements Function1 {
    public final ValueReference sizeProvider;
    public final PaddingValues padding;
    public final Alignment.Horizontal alignment;

    public IndicatorDrawer(final ValueReference sizeProvider, final PaddingValues padding, final Alignment.Horizontal alignment) {
        this.sizeProvider = sizeProvider;
        this.padding = padding;
        this.alignment = alignment;
    }

    @Override
    public Object invoke(final Object o) {
        final ContentDrawScope scope = (ContentDrawScope)o;
        // Width in the high 32 bits, height in the low 32 bits.
        final long size = ((PackedSize)this.sizeProvider.get()).packedValue;
        final float indicatorWidth = Float.intBitsToFloat((int)(size >> 32));
        if (indicatorWidth > 0.0f) {
            // The four-unit margin is converted to pixels with the scope's density.
            final float margin = scope.toPx(4.0f);
            final LayoutDirection layoutDirection = scope.getLayoutDirection();
            final PaddingValues padding = this.padding;
            final float startPadding = scope.toPx(padding.leftPadding(layoutDirection));
            final float endPadding = scope.toPx(padding.rightPadding(scope.getLayoutDirection()));
            final int roundedWidth = DensityHelper2.roundToInt(indicatorWidth);
            // The available width is the scope width minus both paddings, rounded, and alignment
            // places the rounded indicator width inside it.
            final int availableWidth = DensityHelper2.roundToInt(Float.intBitsToFloat((int)(scope.getSize() >> 32)) - startPadding - endPadding);
            final LayoutDirection layoutDirection2 = scope.getLayoutDirection();
            final Alignment.Horizontal alignment = this.alignment;
            final float offset = alignment.align(roundedWidth, availableWidth, layoutDirection2) + startPadding;
            final float halfWidth = indicatorWidth / 2.0f;
            // Example: offset 100, width 40, margin 8 gives left 92 and, below, right 148, each
            // then clamped to the range 0 to the scope width.
            float left = offset + halfWidth - halfWidth - margin;
            if (left < 0.0f) {
                left = 0.0f;
            }
            float right = offset + halfWidth + halfWidth + margin;
            final float totalWidth = Float.intBitsToFloat((int)(scope.getSize() >> 32));
            if (right > totalWidth) {
                right = totalWidth;
            }
            // The low 32 bits hold the height; the clip runs vertically from minus half the height
            // to plus half, centred on y = 0.
            final float halfHeight = Float.intBitsToFloat((int)(size & 0xFFFFFFFFL)) / 2.0f;
            final float top = -halfHeight;
            final DrawContext drawContext = scope.getDrawContext();
            // The previous size is kept so the finally block can hand it back to
            // BuilderUtils.flushAndSeek together with the draw context, even if onDismiss throws.
            final long previousSize = drawContext.getSize();
            drawContext.getCanvas().save();
            try {
                // Clip the content to the indicator's horizontal span, widened by the margin.
                drawContext.transform.clipRect(left, top, right, halfHeight, 0);
                scope.onDismiss();
            }
            finally {
                BuilderUtils.flushAndSeek(drawContext, previousSize);
            }
        }
        else {
            scope.onDismiss();
        }
        return Unit.INSTANCE;
    }
}
