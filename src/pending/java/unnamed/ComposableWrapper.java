/*
 * Adapts a composable lambda to a two-argument call, running the content or skipping its group as
 * the composer decides.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
   public final ComposableLambdaImpl content;

   public ComposableWrapper(ComposableLambdaImpl content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int changed = (Integer) changedArg;
      // Bits 0 and 1 of changed say whether anything changed; changed 2 passes false, letting the
      // composer skip.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         Integer flags = 0;
         this.content.invoke(composer, flags);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
