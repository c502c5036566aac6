/*
 * Function1 with two behaviours chosen by kind. Kind 0 stores a placeable and its measured size in
 * a PositionHolder. Any other kind updates a graphics layer's shadow elevation, horizontal
 * translation and transform origin from a sheet offset and an animation progress. first and second
 * carry the captured objects for whichever branch runs.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PositionUpdateLambda implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;

   public PositionUpdateLambda(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object argument) {
      Object first = this.first;
      Object second = this.second;
      switch(this.kind) {
      case 0:
         return updatePosition((PositionHolder)first, (RowArrangement)second, (Placeable)argument);
      default:
         return updateLayer((SheetState)first, (AnimationUtil)second, (LayerScope)argument);
      }
   }

   final Unit updatePosition(PositionHolder holder, RowArrangement arrangement, Placeable placeable) {
      int width;
      int height;
      // A null placeable resets the stored size to 0 by 0.
      if (placeable != null) {
         width = arrangement.widthOf(placeable);
         height = arrangement.heightOf(placeable);
      } else {
         width = 0;
         height = 0;
      }

      // Width and height are packed into one long before being wrapped in a PackedIntPair.
      long packed = PackedIntPair.pack(width, height);
      holder.size = new PackedIntPair(packed);
      holder.placeable = placeable;
      return Unit.INSTANCE;
   }

   final Unit updateLayer(SheetState sheetState, AnimationUtil animation, LayerScope scope) {
      float offset = ((MutableFloatStateImpl)sheetState.floatState.value).getFloatValue();
      // the low 32 bits of the packed size hold the height
      float height = Float.intBitsToFloat((int)(scope.getDefaultSize() & 4294967295L));
      // A NaN offset or height, or a zero height, would leave the origin fraction undefined, so in
      // those cases the layer is left unchanged.
      if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0F) {
         float progress = ((Number)animation.getValue()).floatValue();
         scope.setShadowElevation(LayerMath.elevationFor(scope, progress));
         scope.setTranslationX(LayerMath.translationFor(scope, progress));
         // The vertical origin is (offset + height) / height. For example, offset 50 and height
         // 200 give 250 / 200 = 1.25.
         scope.setTransformOrigin(TransformOrigins.of(0.5F, (offset + height) / height));
      }

      return Unit.INSTANCE;
   }
}
