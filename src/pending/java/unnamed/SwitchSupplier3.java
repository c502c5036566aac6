/*
 * Supplier with three modes chosen by id. Mode 0 cancels a JsResult and returns Unit. Mode 1
 * creates ContextServices for a Context. Any other id interpolates between 24 and 16 using the
 * supplied progress and wraps the result in a DpValue.
 */
package unnamed;

import android.content.Context;
import android.webkit.JsResult;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchSupplier3 implements Function0 {
   public final int id;
   public final Object value;

   public SwitchSupplier3(Object value, int id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         ((JsResult)this.value).cancel();
         return Unit.INSTANCE;
      case 1:
         return ContextServices.create((Context)this.value);
      default: {
         float size = Interpolation.lerp(24.0F, 16.0F, ((ProgressState.ProgressSupplier)this.value).invoke());
         return new DpValue(size);
      }
      }
   }
}
