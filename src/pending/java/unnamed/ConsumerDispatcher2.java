/*
 * An RxJava Consumer that forwards each value to its handler, casting the handler to DataCallback
 * when kind is 0 and to EventCallback otherwise.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerDispatcher2 implements Consumer {
   public final int kind;
   public final Function1 handler;

   public ConsumerDispatcher2(int kind, Function1 handler) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final void accept(Object value) {
      // A handler whose class does not match kind fails with ClassCastException on the first
      // value.
      switch (this.kind) {
         case 0:
            DataCallback dataCallback = (DataCallback)this.handler;
            dataCallback.invoke(value);
            return;
         default:
            EventCallback eventCallback = (EventCallback)this.handler;
            eventCallback.invoke(value);
      }
   }
}
