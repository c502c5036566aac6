package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableComposeLambda implements Function2 {
  @Override
  public Object invoke(Object composer, Object changed) {
    androidx.compose.runtime.a $composer = (androidx.compose.runtime.a) composer;
    int $changed = (Integer) changed;
    // Has no content of its own. $composer.B runs only when $composer.o returns false.
    if (!$composer.o($changed & 0x1, (($changed & 0x3) != 2))) {
      $composer.B();
    }

    return Unit.INSTANCE;
  }
}
