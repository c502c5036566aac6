/*
 * A two-argument function with two roles chosen by kind: 0 is a composable body that draws a
 * loading indicator, and any other kind returns a BoxedValue's value.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
   public final int kind;

   public ComposeLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)first;
            int header_integer = (Integer)second;
            // True unless the low two bits of the flags equal 2; for example, 2 gives false, while
            // 0, 1 and 3 give true.
            boolean header_color = (header_integer & 3) != 2;
            // Draws only when composer.shouldExecute returns true for bit 0 and the low-two-bits check;
            // otherwise composer.skipToGroupEnd() runs.
            if (composer.shouldExecute(header_color, header_integer & 1)) {
               // Indicator size 40 and the theme's accent colour are set here.
               LoadingIndicatorKt.INSTANCE.render(null, 40.0F, 0.0F, null, AppTheme.colors(composer).accent, composer, 196656, 13);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            SaveScope scope = (SaveScope)first;
            return ((BoxedValue)second).value;
      }
   }
}
