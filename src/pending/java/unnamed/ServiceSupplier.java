package unnamed;

public final class ServiceSupplier implements Supplier2 {
   public final ServiceScope owner;

   public ServiceSupplier(ServiceScope owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Each call asks the provider again; nothing is stored here.
      return this.owner.owner.provider.get();
   }
}
