/*
 * Supplies a value on demand by kind. Kind 0 reads a TypeHolder's Type, throws if it is null and
 * resolves it through TypeResolver; any other kind unwraps a LazyValue and returns its holder's
 * ViewModelStore.
 */
package unnamed;

import java.lang.reflect.Type;
import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
   public final int kind;
   public final Object target;

   public LazyProvider(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            Type type = ((TypeHolder) target).getType();
            type.getClass();
            return TypeResolver.resolve(type);
         }
         default:
            return ((ViewModelStoreHolder) ((LazyValue) target).getValue()).getViewModelStore();
      }
   }
}
