/*
 * Draws two horizontal lines through the vertical middle of the draw scope, each with a stroke as
 * wide as the full height. The line given firstPoint spans the full width, and the one given
 * secondPoint spans the width times scale. For a 200 by 10 size and a scale of 0.25, both lines
 * start at (0, 5); the first ends at (200, 5) and the second at (50, 5), and both are 10 wide.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MatrixScaleAction implements Function1 {
    public final long firstPoint;
    public final long secondPoint;
    public final float scale;

    public MatrixScaleAction(long firstPoint, long secondPoint, float scale) {
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object p0) {
        CanvasScope drawScope = (CanvasScope) p0;
        // sizes and offsets are packed as two float bit patterns in one long
        float startY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / 2.0F;
        long startXBits = Float.floatToRawIntBits(0.0F);
        // x goes in the high 32 bits and y in the low 32 bits, matching how getSize is unpacked
        // here: width from the high half and height from the low half.
        long start = Float.floatToRawIntBits(startY) & 0xffffffffL | startXBits << 32;
        float endX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float endY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / 2.0F;
        long end = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
        float strokeWidth = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        CanvasScope.drawLine(drawScope, firstPoint, start, end, strokeWidth, 1, 480);
        float scaledStartY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / 2.0F;
        long scaledStartXBits = Float.floatToRawIntBits(0.0F);
        long scaledStart = Float.floatToRawIntBits(scaledStartY) & 0xffffffffL | scaledStartXBits << 32;
        // Only the end x is scaled, so a scale of 1 draws the second line over the first and a
        // scale of 0 collapses it to the left edge.
        float scaledEndX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * this.scale;
        float scaledEndY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / 2.0F;
        long scaledEnd = (long) Float.floatToRawIntBits(scaledEndX) << 32 | Float.floatToRawIntBits(scaledEndY) & 0xffffffffL;
        float scaledStrokeWidth = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        CanvasScope.drawLine(drawScope, secondPoint, scaledStart, scaledEnd, scaledStrokeWidth, 1, 480);
        return Unit.INSTANCE;
    }
}
