/*
 * Adapts a two-argument function call to PhotoIndexer.countFrom, unboxing the second argument as
 * an Integer.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class ForwardIntLambda implements Function2 {
   @Override
   public final Object invoke(Object indexer, Object start) {
      return ((PhotoIndexer) indexer).countFrom((Integer) start);
   }
}
