/*
 * Returns one of two values picked by the integer kind fixed at construction, with each invoke
 * call dispatching to a helper.
 */
package unnamed;

import com.tnkfactory.ad.style.ITnkOffAdItem$onItemClick$2;
import kotlin.jvm.functions.Function0;

public final class ItemClickSupplier implements Function0 {
   /**
    * kind is not range-checked, so any value other than 0, negatives included, takes the default
    * branch.
    */
   public final int kind;

   public ItemClickSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // kind 0 forwards to the ad item's click supplier. Every other kind returns
      // KeyMatcher.DEFAULT.
      switch(this.kind) {
      case 0:
         return onItemClick();
      default:
         return defaultMatcher();
      }
   }

   final Object onItemClick() {
      return ITnkOffAdItem$onItemClick$2.b();
   }

   final KeyMatcher defaultMatcher() {
      // Reading SharedCacheHolder.CACHE forces that holder's class initialization, if not already
      // done, before the default matcher is returned.
      SharedCache cache = SharedCacheHolder.CACHE;
      return KeyMatcher.DEFAULT;
   }
}
