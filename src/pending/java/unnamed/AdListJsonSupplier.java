/*
 * Function0 that, when invoked, returns whatever the offerwall's ad-list JSON helper produces.
 */
package unnamed;

import com.tnkfactory.ad.TnkOfferwall$getAdlistJson$1;
import kotlin.jvm.functions.Function0;

public final class AdListJsonSupplier implements Function0 {
    @Override
    public final Object invoke() {

        return TnkOfferwall$getAdlistJson$1.a();
    }
}
