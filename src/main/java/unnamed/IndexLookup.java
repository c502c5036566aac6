/*
 * Two-argument function that casts its arguments to a PhotoIndexer and an Integer start and
 * returns the indexer's countFrom result.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class IndexLookup implements  Function2 {
  @Override
  public final Object invoke(Object first, Object second) {
      PhotoIndexer indexer = (PhotoIndexer)first;
      Integer start = (Integer)second;
      return indexer.countFrom(start);
  }
}
