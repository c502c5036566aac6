/*
 * Creation function that ignores the CreationArgs passed in, apart from casting them, and builds a
 * new FeatureViewModel from the stored holder and context source on each call.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ViewModelFactory implements Function1 {
   public final ValueHolder3 holder;
   public final ContextSource source;

   public ViewModelFactory(ValueHolder3 holder, ContextSource source) {
      this.holder = holder;
      this.source = source;
   }

   @Override
   public final Object invoke(Object value) {
      CreationArgs args = (CreationArgs) value;
      return new FeatureViewModel(holder, source);
   }
}
