/*
 * Record type whose copy returns a fresh instance from the no-argument constructor.
 */
package unnamed;

public final class CopyableState extends CompositeRecord {
   private static final long serialVersionUID = 3034379930729102437L;

   @Override
   public final DnsRecord copy() {
      return new CopyableState();
   }
}
