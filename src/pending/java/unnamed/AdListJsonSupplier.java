package unnamed;

import com.tnkfactory.ad.TnkOfferwall$getAdlistJson$1;

public final class AdListJsonSupplier implements Supplier2 {
    @Override
    public final Object invoke() {

        // Takes no input; each call delegates to the offerwall ad-list JSON helper.
        return TnkOfferwall$getAdlistJson$1.a();
    }
}
