/*
 * Draw callback that casts its argument to a DrawScope, takes two values from it, and passes them
 * with the captured long to a single DrawScope.A0 call, returning Unit.
 */
package unnamed;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingDrawAction implements Function1 {
    public final long padding;

    @Override
    public final Object invoke(Object value) {
        final DrawScope drawScope = (DrawScope) value;
        // getClass() makes a null scope fail before any drawing call.
        drawScope.getClass();
        float strokeWidth = drawScope.p1(2.0F);
        long center = drawScope.F1();
        // Half of p1(20.0F) is the value combined with the F1 result here.
        long end = Offset.a(drawScope.p1(20.0F) / 2.0F, 0.0F, 2, center);
        DrawScope.A0(drawScope, this.padding, strokeWidth, end, 120);
        return Unit.INSTANCE;
    }

    public PaddingDrawAction(long padding) {
        this.padding = padding;
    }
}
