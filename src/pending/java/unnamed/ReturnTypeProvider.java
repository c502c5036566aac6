/*
 * Supplies a ResolvedType built from the wrapped function's Java method return type, together with
 * a MethodTypeSupplier for the same function. requireNonNull throws NullPointerException if the
 * return type comes back null.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class ReturnTypeProvider implements Function0 {
   public final ReflectedFunction method;

   public ReturnTypeProvider(ReflectedFunction method) {
      this.method = method;
   }

   @Override
   public final Object invoke() {
      return new ResolvedType(Objects.requireNonNull(this.method.getJavaMethod().getReturnType()), new MethodTypeSupplier(this.method));
   }
}
