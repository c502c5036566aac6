/*
 * Each invoke asks owner.owner.provider for a value; nothing is cached here.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0 {
   public final ServiceScope owner;

   public ServiceSupplier(ServiceScope owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return this.owner.owner.provider.get();
   }
}
