package unnamed;

public final class ForwardIntLambda implements SuspendFunction2 {
   @Override
   public final Object invoke(Object indexer, Object start) {
      // Arguments of other types fail with ClassCastException.
      return ((PhotoIndexer) indexer).countFrom((Integer) start);
   }
}
