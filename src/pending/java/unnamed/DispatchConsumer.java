package unnamed;

import io.reactivex.functions.Consumer;

/**
 * type 0 casts dispatch to DispatchValueFunction, and any other type casts it to
 * DispatchStateFunction. A mismatch throws ClassCastException.
 */
public final class DispatchConsumer implements Consumer {
   public final int type;
   public final UnaryFunction dispatch;

   public DispatchConsumer(int type, UnaryFunction dispatch) {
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
