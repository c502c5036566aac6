/*
 * Draw callback that paints one small circle in the stored packed color, positioned relative to
 * the canvas center.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetAnimation implements Function1 {

    public final long color;

    public OffsetAnimation(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawScope scope = (DrawScope) arg;
        // Radius and offset go through toPx, so both scale with density; the 20 is halved to 10
        // before being combined with the center.
        float radius = scope.toPx(2.0F);
        long center = scope.getCenter();
        long position = TimestampEvent.copy(scope.toPx(20.0F) / 2.0F, 0.0F, 2, center);
        DrawScope.drawCircle(scope, this.color, radius, position, 120);

        return Unit.INSTANCE;
    }
}
