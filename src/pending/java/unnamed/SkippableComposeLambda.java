package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableComposeLambda implements Function2 {
  @Override
  public Object invoke(Object composer, Object changed) {
    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
    int $changed = (Integer) changed;
    // Has no content of its own. $composer.skipToGroupEnd runs only when $composer.shouldExecute returns false.
    if (!$composer.shouldExecute((($changed & 0x3) != 2), $changed & 0x1)) {
      $composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
