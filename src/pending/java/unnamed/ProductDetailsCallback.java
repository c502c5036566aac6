/*
 * Bridges a billing product-details query into an RxJava Single. A successful response with at
 * least one product emits the list converted by AddressUtils.fromIterable. Any other response
 * emits the error that BillingErrorMapper builds from the BillingResult.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import io.reactivex.SingleEmitter;

import java.util.List;

public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final SingleEmitter emitter;
    public final BillingErrorMapper errorMapper;

    public ProductDetailsCallback(SingleEmitter singleEmitter, BillingErrorMapper billingErrorMapper) {
        this.emitter = singleEmitter;
        this.errorMapper = billingErrorMapper;
    }

    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        List productDetailsList = queryProductDetailsResult.getProductDetailsList();
        int responseCode = billingResult.getResponseCode();
        SingleEmitter singleEmitter;
        // Response code 0 is BillingResponseCode.OK. An OK result with an empty list still counts
        // as a failure, so a subscriber only receives a success that holds at least one product.
        if (responseCode != 0 || productDetailsList.isEmpty()) {
            singleEmitter = this.emitter;
            singleEmitter.onError(BillingErrorMapper.map(billingResult));
            return;
        }
        singleEmitter = this.emitter;
        Object fromIterable = AddressUtils.fromIterable(productDetailsList);
        singleEmitter.onSuccess(fromIterable);
    }
}
