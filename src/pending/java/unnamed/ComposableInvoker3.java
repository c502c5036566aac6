package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableInvoker3 implements TwoArgFunction {
   public final boolean enabled;
   public final TwoArgFunction content;
   public final int changed;

   public ComposableInvoker3(boolean enabled, TwoArgFunction content, int changed) {
      this.enabled = enabled;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      // Bit 0 is set on changed before the flags for the restarted call are recomputed. The second
      // invoke argument is unused.
      int updatedChanged = Compose.computeChanged(this.changed | 1);
      ComposableFunctions_compositionKt.ComposableInvoker3(this.enabled, this.content, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
