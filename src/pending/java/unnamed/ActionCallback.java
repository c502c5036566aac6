/*
 * Holds one argument and an integer kind, and runs one of two actions when invoked. Kind 0 treats
 * the argument as an activity and routes a fixed command URI through the command manager. Any
 * other kind treats it as an animation state and returns how far its progress lies between its
 * start and end values.
 */
package unnamed;

import android.net.Uri;

import com.norlanor.manager.CommonDorvaliaCommandManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
  public final int kind;
  public final Object arg;

  public ActionCallback(Object obj, int i) {
    this.kind = i;
    this.arg = obj;
  }

  @Override
  public final Object invoke() {
    int i = kind;
    Object obj = arg;
    switch (i) {
      case 0:
        {
          androidx.fragment.app.FragmentActivity context = (androidx.fragment.app.FragmentActivity) obj;

          CommonDorvaliaCommandManager.CommandRouter.executeWithoutCallback(
              CommonDorvaliaCommandManager.Companion,
              Uri.parse("dorvalia://openChatRoomList"),
              context);
          return Unit.INSTANCE;
        }

      default:
        {
          // Both ends are converted to floats before comparing. For example, from 10, to 20 and
          // progress 15 give a range of 10 and a fraction of 0.5.
          ValueAnimatorState transition = (ValueAnimatorState) obj;

          float start =
              transition.converter().convert(((SnapshotMutableState) transition.from).getValue());
          float range = transition.converter().convert(transition.to.getValue()) - start;
          float distance = Math.abs(range);
          float fraction;
          // When the ends coincide or the range is NaN, the transition counts as done and 1 is
          // returned, which also avoids dividing by zero.
          if (!Float.isNaN(distance) && distance > 1e-06F) {
            fraction = (transition.progress() - start) / range;
            // Snap values close to the ends onto 0 and 1
            if (fraction < 1e-06F) {
              fraction = 0.0F;
            } else if (fraction > 0.999999F) {
              fraction = 1.0F;
            }
          } else {
            fraction = 1.0F;
          }
          return fraction;
        }
    }
  }
}
