/*
 * Callable that starts a Google Play Billing purchase flow for one product. It wraps the product
 * details in a single-entry ProductDetailsParams list, builds BillingFlowParams from that list,
 * and launches the flow on the holder's billing client with the holder's activity.
 */
package unnamed;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.concurrent.Callable;

public final class BillingFlowLauncher implements Callable {

    public final ProductDetails productDetails;
    public final BillingClientHolder billingHolder;

    public BillingFlowLauncher(ProductDetails productDetails, BillingClientHolder billingHolder) {
        this.productDetails = productDetails;
        this.billingHolder = billingHolder;
    }

    @Override
    public Object call() {
        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).build();
        BillingFlowParams billingParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ArrayUtils.listOf(productParams)).build();
        BillingClientHolder holder = billingHolder;
        // The holder must already have both its client and its activity set. The BillingResult
        // from launchBillingFlow is returned as is, so the caller decides how to react to it.
        return holder.billingClient.launchBillingFlow(holder.activity, billingParams);
    }
}
