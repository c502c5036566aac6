package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandlerLambda implements Function1<Object, Unit> {
   public final Object target;

   public final int kind;

   public ErrorHandlerLambda(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Unit invoke(Object value) {
      Object target = this.target;
      // kind selects the handler. 1 disables the view
      // while the value is true. Any other kind prints the error and passes it to the callback
      // with code 0, wrapped in an Exception.
      switch (this.kind) {
         // Kind 0 (a voice message session's error event) waits in ErrorHandlerLambdaParts:
         // nothing in the app creates it.
         case 0:
            return Unit.INSTANCE;
         case 1:
            ((View) target).setEnabled(!(Boolean) value);
            return Unit.INSTANCE;
         default: {
            ErrorCallback callback = (ErrorCallback) target;
            Throwable error = (Throwable) value;
            error.printStackTrace();
            callback.invoke(0, new Exception(error));
            return Unit.INSTANCE;
         }
      }
   }
}
