/*
 * Replays one StateBindingKt.render call with the stored selection manager and content lambda
 * whenever the composer invokes it, using the Composer passed as the first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
   public final TextFieldSelectionManager selectionManager;
   public final ComposableLambdaImpl content;
   /**
    * Flags of the original call. Once invoke sets bit 0, for example, 4 becomes 5.
    */
   public final int changed;

   public ContentInvoker(TextFieldSelectionManager selectionManager, ComposableLambdaImpl content, int changed) {
      this.selectionManager = selectionManager;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      // Bit 0 is set on changed before the flags are recomputed. The incoming changed argument is
      // ignored.
      int updatedChanged = Compose.computeChanged(this.changed | 1);
      StateBindingKt.render(this.selectionManager, this.content, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
