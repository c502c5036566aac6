/*
 * Captures the arguments of one RendererStateHolder.inputConfig call so the composer can run it
 * again. Invoke casts its first argument to a Composer and repeats the call with the stored input,
 * action and modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
   public final RendererDispatcher input;
   public final Function0 action;
   public final Modifier modifier;
   /**
    * Changed flags of the original call. Invoke ORs bit 0 into them before recomputing, so 6
    * becomes 7.
    */
   public final int changed;

   public ComposableRenderer(RendererDispatcher input, Function0 action, Modifier modifier, int changed) {
      this.input = input;
      this.action = action;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      // Bit 0 is set on changed before the flags are recomputed. The incoming changed argument is
      // ignored.
      int updatedChanged = Compose.computeChanged(this.changed | 1);
      RendererStateHolder.inputConfig(this.input, this.action, this.modifier, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
