package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingDrawAction implements Function1 {
    public final long padding;

    @Override
    public final Object invoke(Object value) {
        final cp3 drawScope = (cp3) value;
        drawScope.getClass();
        float strokeWidth = drawScope.p1(2.0F);
        long center = drawScope.F1();
        // Draws from a point offset from the center by p1(20) / 2, with a stroke width of p1(2).
        long end = o09.a(drawScope.p1(20.0F) / 2.0F, 0.0F, 2, center);
        cp3.A0(drawScope, this.padding, strokeWidth, end, 120);
        return Unit.INSTANCE;
    }

    public PaddingDrawAction(long padding) {
        this.padding = padding;
    }
}
