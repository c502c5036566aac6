/*
 * Compose function object that re-invokes ComposableFunctions_compositionKt.ComposableInvoker3
 * with its stored enabled flag and content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker3 implements Function2 {
   public final boolean enabled;
   public final Function2 content;
   public final int changed;

   public ComposableInvoker3(boolean enabled, Function2 content, int changed) {
      this.enabled = enabled;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      // Only the stored flags are used, with bit 0 set before Compose.computeChanged; the second
      // argument passed to invoke is ignored.
      int updatedChanged = Compose.computeChanged(this.changed | 1);
      // The composer comes from the first argument, so it must be a Composer or the cast throws.
      ComposableFunctions_compositionKt.ComposableInvoker3(this.enabled, this.content, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
