/*
 * Closed set of requests: start billing for a sku, or open a deeplink through OpenOfferwall or
 * OpenCsCenter.
 */
package unnamed

sealed interface BillingAndNavigationAction {
    data class LaunchBillingFlow(
        val sku: String,
    ) : BillingAndNavigationAction

    data class OpenOfferwall(
        val deeplink: String,
    ) : BillingAndNavigationAction

    data class OpenCsCenter(
        val deeplink: String,
    ) : BillingAndNavigationAction
}
