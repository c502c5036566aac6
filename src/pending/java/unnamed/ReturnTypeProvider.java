package unnamed;

import java.util.Objects;

public final class ReturnTypeProvider implements Supplier2 {
   public final ReflectedFunction method;

   public ReturnTypeProvider(ReflectedFunction method) {
      this.method = method;
   }

   /**
    * Wraps the Java method's return type; requireNonNull throws if it is null.
    */
   @Override
   public final Object invoke() {
      return new ResolvedType(Objects.requireNonNull(this.method.getJavaMethod().getReturnType()), new MethodTypeSupplier(this.method));
   }
}
