/*
 * Draws content with an alpha taken from a shared progress value, read again on each invocation,
 * and with the stored color.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaAnimationLambda implements Function1 {
    public final ValueHolder3 progress;
    public final long color;

    public AlphaAnimationLambda(long j, ValueHolder3 valueHolder3) {
        this.progress = valueHolder3;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast without a check, so anything other than a DrawScopeHelper fails
        // with ClassCastException.
        DrawScopeHelper drawWithContent = (DrawScopeHelper) obj;
        // Progress is clamped to 0..1 before being used as alpha, e.g. 1.3 becomes 1.0 and -0.2
        // becomes 0.0.
        DrawScopeHelper.drawWithAlpha$default(RangeUtils.clamp(((Number) this.progress.getValue()).floatValue(), 0.0f, 1.0f), 118, this.color, 0L, null, drawWithContent);
        return Unit.INSTANCE;
    }
}
