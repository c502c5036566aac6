/*
 * Function2 that repeats a ProfileCaptionRow call with the inputs captured at construction,
 * supplying the Composer given to invoke; it always returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileCaptionRowRestart implements Function2 {

  public final Modifier style;
  public final boolean enabled;
  public final boolean readOnly;
  public final Function0 colors;
  public final String value;
  public final String label;
  public final float alpha;
  public final Function3 onClick;
  /**
   * Change bitmask from the original call; invoke ORs in 1 before passing it through
   * updateChangedFlags.
   */
  public final int changed;
  /**
   * Passed through unchanged as the last argument.
   */
  public final int flags;

  public ProfileCaptionRowRestart(String value,
                            Modifier style,
                            float alpha,
                            boolean enabled,
                            boolean readOnly,
                            String label,
                            Function0 colors,
                            Function3 onClick,
                            int changed,
                            int flags) {
    this.value = value;
    this.style = style;
    this.alpha = alpha;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.label = label;
    this.colors = colors;
    this.onClick = onClick;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    // Setting bit 1 means changed 6 becomes 6 | 1 = 7 before updateChangedFlags, so the low bit is
    // always set on this path.
    ProfileScreens.ProfileCaptionRow(this.value, this.style, this.alpha, this.enabled, this.readOnly, this.label, this.colors, this.onClick, composer, Compose.updateChangedFlags(this.changed | 1), this.flags);
    return Unit.INSTANCE;
  }
}
