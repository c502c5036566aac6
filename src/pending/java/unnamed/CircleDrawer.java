/*
 * Draw callback for a CanvasScope that paints one circle in the stored color with radius toPx(2).
 * The circle's position is built from the canvas center and half of toPx(20), and the callback
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircleDrawer implements Function1 {
    public final long color;

    public CircleDrawer(long j) {
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasScope canvasScope = (CanvasScope) obj;
        float radius = canvasScope.toPx(2.0f);
        long center = canvasScope.getCenter();
        long position = OffsetUtils.copy(canvasScope.toPx(20.0f) / 2.0f, 0.0f, 2, center);
        CanvasScope.drawCircleDefault(canvasScope, this.color, radius, position, 120);
        return Unit.INSTANCE;
    }
}
