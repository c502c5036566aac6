/*
 * Drawing callback for a two-segment animated bar: it paints up to five pieces across the canvas
 * width, indicator pieces between each head and tail and track pieces around them, leaving a gap
 * between indicator and track, with positions taken from four animated fractional values.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SliderRangeDrawer implements Function1 {
    /**
     * A nonzero mode widens the gap by the height when the canvas is no wider than tall, and is
     * passed to every draw call.
     */
    public final int mode;
    public final float gap;
    public final ValueHolder3 firstHead;
    public final long trackColor;
    public final ValueHolder3 firstTail;
    public final long indicatorColor;
    public final ValueHolder3 secondHead;
    public final ValueHolder3 secondTail;

    public SliderRangeDrawer(int mode, float gap, TransitionValues.FloatState firstHead, long trackColor, TransitionValues.FloatState firstTail, long indicatorColor, TransitionValues.FloatState secondHead, TransitionValues.FloatState secondTail) {
        this.mode = mode;
        this.gap = gap;
        this.firstHead = firstHead;
        this.trackColor = trackColor;
        this.firstTail = firstTail;
        this.indicatorColor = indicatorColor;
        this.secondHead = secondHead;
        this.secondTail = secondTail;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasScope drawContext = (CanvasScope) obj;
        // the size is packed as two floats: width in the high bits, height in the low bits
        float height = Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L));
        int mode = this.mode;
        float gap = this.gap;
        // fraction is the gap as a share of the width: with a gap term of 4 and toPx of the width
        // at 200, it is 0.02.
        float fraction = (mode != 0 && !(Float.intBitsToFloat((int) (4294967295L & drawContext.getSize())) > Float.intBitsToFloat((int) (drawContext.getSize() >> 32)))
                ? gap + drawContext.toPx(height) : gap) / drawContext.toPx(Float.intBitsToFloat((int) (drawContext.getSize() >> 32)));
        ValueHolder3 firstHead = this.firstHead;
        long trackColor = this.trackColor;
        // Track after the first head starts fraction past the head, or at 0 when the head is 0,
        // and runs to 1; it is skipped once the head is within fraction of the end. E.g. head 0.5,
        // fraction 0.02 gives 0.52 to 1.
        if (((Number) firstHead.getValue()).floatValue() < 1.0f - fraction) {
            LoadingAnimations.drawProgressBar(drawContext, ((Number) firstHead.getValue()).floatValue() > 0.0f ? ((Number) firstHead.getValue()).floatValue() + fraction : 0.0f, 1.0f, trackColor, height, mode);
        }
        ValueHolder3 firstTail = this.firstTail;
        long indicatorColor = this.indicatorColor;
        // First indicator, drawn only while the head value exceeds the tail value.
        if (((Number) firstHead.getValue()).floatValue() - ((Number) firstTail.getValue()).floatValue() > 0.0f) {
            LoadingAnimations.drawProgressBar(drawContext, ((Number) firstHead.getValue()).floatValue(), ((Number) firstTail.getValue()).floatValue(), indicatorColor, height, mode);
        }
        ValueHolder3 secondHead = this.secondHead;
        // Track between the segments, from fraction past the second head (or 0) to fraction short
        // of the first tail, or to 1 when that tail is 1 or more.
        if (((Number) firstTail.getValue()).floatValue() > fraction) {
            LoadingAnimations.drawProgressBar(drawContext, ((Number) secondHead.getValue()).floatValue() > 0.0f ? ((Number) secondHead.getValue()).floatValue() + fraction : 0.0f, ((Number) firstTail.getValue()).floatValue() < 1.0f ? ((Number) firstTail.getValue()).floatValue() - fraction : 1.0f, trackColor, height, mode);
        }
        ValueHolder3 secondTail = this.secondTail;
        // Second indicator, under the same head-above-tail rule.
        if (((Number) secondHead.getValue()).floatValue() - ((Number) secondTail.getValue()).floatValue() > 0.0f) {
            LoadingAnimations.drawProgressBar(drawContext, ((Number) secondHead.getValue()).floatValue(), ((Number) secondTail.getValue()).floatValue(), indicatorColor, height, mode);
        }
        // Last track piece, from 0 to fraction short of the second tail; skipped once that tail is
        // no larger than fraction.
        if (((Number) secondTail.getValue()).floatValue() > fraction) {
            LoadingAnimations.drawProgressBar(drawContext, 0.0f, ((Number) secondTail.getValue()).floatValue() < 1.0f ? ((Number) secondTail.getValue()).floatValue() - fraction : 1.0f, trackColor, height, mode);
        }
        return Unit.INSTANCE;
    }
}
