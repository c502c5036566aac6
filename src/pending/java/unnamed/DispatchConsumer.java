/*
 * Rx consumer that forwards each value to one of two function types chosen by type: 0 goes to
 * DispatchValueFunction and any other value goes to DispatchStateFunction. dispatch must be of the
 * matching class, or the cast throws ClassCastException.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class DispatchConsumer implements Consumer {
   public final int type;
   public final Function1 dispatch;

   public DispatchConsumer(int type, Function1 dispatch) {
      this.type = type;
      this.dispatch = dispatch;
   }

   @Override
   public final void accept(Object value) {
      switch(this.type) {
      case 0:
         ((DispatchValueFunction)this.dispatch).invoke(value);
         break;
      default:
         ((DispatchStateFunction)this.dispatch).invoke(value);
         break;
      }

   }
}
