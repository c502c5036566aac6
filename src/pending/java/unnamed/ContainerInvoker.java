/*
 * Stores the arguments for one DropDownMenus.AnimatedDropDownMenu call and replays that call each
 * time the composer invokes this object. The Composer comes from the first invoke argument, the
 * second argument is ignored, and the flags come from a fixed constant.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes AnimatedDropDownMenu with the captured arguments when the composer calls it.
 */
public final class ContainerInvoker implements Function2 {
   public final Modifier modifier;
   public final ComposeState composeState;
   public final HostState hostState;
   public final ProgressScrollState scrollState;
   public final TimedJobStarter jobStarter;
   /**
    * Kept as a long and passed to the menu without any conversion.
    */
   public final long offset;
   public final float elevation;
   /**
    * Composable content for the menu, handed over untouched on every replay.
    */
   public final ComposableLambdaImpl content;

   public ContainerInvoker(Modifier modifier, ComposeState composeState, HostState hostState, ProgressScrollState scrollState, TimedJobStarter jobStarter, long offset, float elevation, ComposableLambdaImpl content, int changed) {
      this.modifier = modifier;
      this.composeState = composeState;
      this.hostState = hostState;
      this.scrollState = scrollState;
      this.jobStarter = jobStarter;
      this.offset = offset;
      this.elevation = elevation;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // The cast throws ClassCastException if the first argument is not a Composer.
      Composer composer = (Composer)composerObject;
      // Flags come from the constant 385 on every call, independent of any argument stored here.
      int updatedChanged = Compose.computeChanged(385);
      DropDownMenus.AnimatedDropDownMenu(this.modifier, this.composeState, this.hostState, this.scrollState, this.jobStarter, this.offset, this.elevation, this.content, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
