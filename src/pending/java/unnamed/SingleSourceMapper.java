/*
 * RxJava mapping function that throws on a null value and passes any other value to the factory,
 * returning its result as a SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleSourceMapper implements Function {
   public final SingleSourceFactory factory;

   public SingleSourceMapper(SingleSourceFactory factory) {
      this.factory = factory;
   }

   @Override
   public final Object apply(Object value) {
      value.getClass();
      return (SingleSource) this.factory.invoke(value);
   }
}
