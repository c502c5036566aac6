/*
 * Draw callback that, on each call, reads the current packed value from its source and uses it to
 * paint the bounds source onto the given DrawTarget through BoundsPainter.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TimestampedAction implements Function1 {
   public final BoundsSource boundsSource;
   public final PackedValueSource valueSource;

   public TimestampedAction(BoundsSource boundsSource, PackedValueSource valueSource) {
      this.boundsSource = boundsSource;
      this.valueSource = valueSource;
   }

   @Override
   public final Object invoke(Object value) {
      DrawTarget drawTarget = (DrawTarget) value;
      long packedValue = valueSource.getPackedValue();
      BoundsPainter.paint(drawTarget, this.boundsSource, packedValue);
      return Unit.INSTANCE;
   }
}
