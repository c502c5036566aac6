/*
 * Maps a modifier element to a copy with a ShapeSpec(15, 1) appended, passing the flag true.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class DataMapper implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    ModifierElement withInternalState =
        (ModifierElement) ((ModifierElement) obj).appendSpec(new ShapeSpec(15, 1), true);

    return withInternalState;
  }
}
