/*
 * Compose draw lambda for a rotating progress shape. It converts the stroke width to pixels and
 * rotates the canvas about the center by the current rotation value. It then strokes a square
 * round-rect inset by half the stroke, using a vertical gradient from a fixed color to the default
 * color. Last it draws a dot whose radius is half the stroke at the middle of the right edge. The
 * finally block runs whatever drawing throws.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressRingDrawer implements Function1 {
    public final float strokeWidth;
    public final ValueHolder3 rotation;

    public ProgressRingDrawer(float strokeWidth, ValueHolderProvider.Impl impl) {
        this.strokeWidth = strokeWidth;
        this.rotation = impl;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float strokePx = drawScope.toPx(this.strokeWidth);
        float halfStroke = strokePx / 2.0F;
        // Only the width (the high 32 bits of the packed size) is used, for both sides. A 100 px
        // width with an 8 px stroke gives 92, which keeps the stroke inside the bounds.
        float diameter = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 2.0F * halfStroke;
        float degrees = ((Number) this.rotation.getValue()).floatValue();
        long center = drawScope.getCenterPacked();
        DrawContext drawContext = drawScope.getDrawContext();
        long previousSize = drawContext.getSize();
        // Paired with the BuilderUtils.flushAndSeek call in finally, which receives the size saved
        // above even if drawing throws.
        drawContext.getCanvas().save();
        try {
            drawContext.transform.rotate(center, degrees);
            Pair2[] colorStops = new Pair2[3];
            colorStops[0] = new Pair2<>(0.0F, new ColorValue(ColorConnector.toColor(4285585151L)));
            // The first two stops share a color, so the top 17.56% of the gradient is solid before
            // it fades.
            colorStops[1] = new Pair2<>(0.1756F, new ColorValue(ColorConnector.toColor(4285585151L)));
            colorStops[2] = new Pair2<>(1.0F, new ColorValue(ColorValue.DEFAULT_COLOR));
            // Offsets and sizes are packed as two floats in one long (x high, y low).
            drawScope.drawRoundRect(Brush.Companion.verticalGradient(colorStops),
                    (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL,
                    new StrokeStyle(0, 0, strokePx, 0.0F, 30));
            long color = ColorConnector.toColor(4285585151L);
            // The dot's center is half a stroke in from the right edge at the vertical center,
            // which puts it on the stroke's midline.
            float dotX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - halfStroke;
            float dotY = Float.intBitsToFloat((int) (drawScope.getCenterPacked() & 0xffffffffL));
            DrawScope.drawCircle$default(drawScope, color, halfStroke,
                    (long) Float.floatToRawIntBits(dotX) << 32 | Float.floatToRawIntBits(dotY) & 0xffffffffL,
                    120);
        } finally {
            BuilderUtils.flushAndSeek(drawContext, previousSize);
        }
        return Unit.INSTANCE;
    }
}
