/*
 * Two-argument function that unboxes two Integer arguments and passes them, with the stored
 * emitter, to the handler, returning Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntPairDispatcher implements Function2 {
  public final IntPairHandler handler;
  public final IntPairEmitter emitter;

  public IntPairDispatcher(IntPairHandler handler, IntPairEmitter emitter) {
    this.handler = handler;
    this.emitter = emitter;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // A null argument throws NullPointerException while unboxing, before the handler runs.
    int x = (Integer) first;
    int y = (Integer) second;

    this.handler.handle(this.emitter, x, y);
    return Unit.INSTANCE;
  }
}
