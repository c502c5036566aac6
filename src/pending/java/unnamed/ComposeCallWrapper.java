/*
 * Function2 that ignores the changed value passed to invoke and calls LabeledContent.render with
 * the captured label, style, content and modifier. The flags it passes are derived from the
 * captured changedBits.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper implements Function2 {
   public final String label;
   public final Rival style;
   public final Function0 content;
   public final Modifier modifier;
   public final int changedBits;

   public ComposeCallWrapper(
      String label,
      Rival style,
      Function0 content,
      Modifier modifier,
      int changedBits) {
      super();      this.label = label;
      this.style = style;
      this.content = content;
      this.modifier = modifier;
      this.changedBits = changedBits;
   }

  @Override
  public Object invoke(Object composer, Object changed) {
    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
    // Bit 1 is set before the update; for example, changedBits 6 becomes 7 before
    // ChangedFlags.update runs.
    int updatedChanged = ChangedFlags.update(changedBits | 1);
    LabeledContent.render(this.label, style, this.content, this.modifier, $composer, updatedChanged);
    return Unit.INSTANCE;
  }
}
