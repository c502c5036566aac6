/*
 * Holds every argument of one ChipComposables.render call, including two changed-flag ints and a
 * defaults value, and replays that call each time the composer invokes this object. The Composer
 * comes from the first invoke argument, and the second argument is never read.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ChipComposables.render with every captured argument when the composer calls it.
 */
public final class SurfaceInvoker implements Function2 {
   public final Modifier modifier;
   public final ItemList state;
   public final PaddingValues contentPadding;
   public final boolean reverseLayout;
   public final boolean isVertical;
   public final InteractionSource interactionSource;
   public final boolean userScrollEnabled;
   public final Stream stream;
   public final Alignment.Horizontal horizontalAlignment;
   public final Defaults.Elevation verticalArrangement;
   public final Alignment.Vertical verticalAlignment;
   public final Defaults.IconSpec horizontalArrangement;
   public final Function1 content;
   /**
    * Flags for the leading parameters. Invoke ORs in bit 0, so a stored 16 reaches computeChanged
    * as 17.
    */
   public final int changed;
   /**
    * Flags for the later parameters. They reach computeChanged with no bit added, so a stored 16
    * stays 16.
    */
   public final int changed1;
   /**
    * Forwarded to render exactly as stored and never passed through computeChanged.
    */
   public final int defaults;

   /**
    * Stores each argument without checking it.
    */
   public SurfaceInvoker(Modifier modifier, ItemList state, PaddingValues contentPadding, boolean reverseLayout, boolean isVertical,
         InteractionSource interactionSource, boolean userScrollEnabled, Stream stream, Alignment.Horizontal horizontalAlignment,
         Defaults.Elevation verticalArrangement, Alignment.Vertical verticalAlignment, Defaults.IconSpec horizontalArrangement,
         Function1 content, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.state = state;
      this.contentPadding = contentPadding;
      this.reverseLayout = reverseLayout;
      this.isVertical = isVertical;
      this.interactionSource = interactionSource;
      this.userScrollEnabled = userScrollEnabled;
      this.stream = stream;
      this.horizontalAlignment = horizontalAlignment;
      this.verticalArrangement = verticalArrangement;
      this.verticalAlignment = verticalAlignment;
      this.horizontalArrangement = horizontalArrangement;
      this.content = content;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // The cast throws ClassCastException if the first argument is not a Composer.
      Composer composer = (Composer)composerObject;
      // Compose splits changed flags for many parameters across several ints. Only the first int
      // gets bit 0, changed1 is recomputed as stored, and defaults passes through unchanged.
      int updatedChanged = Compose.computeChanged(this.changed | 1);
      int updatedChanged1 = Compose.computeChanged(this.changed1);
      // Arguments follow the field order, then the composer, the two recomputed flag ints and
      // defaults.
      ChipComposables.render(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.isVertical, this.interactionSource, this.userScrollEnabled, this.stream, this.horizontalAlignment, this.verticalArrangement, this.verticalAlignment, this.horizontalArrangement, this.content, composer, updatedChanged, updatedChanged1, this.defaults);
      return Unit.INSTANCE;
   }
}
