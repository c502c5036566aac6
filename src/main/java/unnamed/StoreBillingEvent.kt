package unnamed

/** What StoreBillingManager tells its screen: a message to show, that a purchase was credited, that paid purchases were
 * recovered, or that the recovery on opening is done. */
sealed interface StoreBillingEvent {
    data class ShowMessage(val message: String) : StoreBillingEvent

    data object PurchaseCompleted : StoreBillingEvent

    data object ReceiptRecovered : StoreBillingEvent

    data object Done : StoreBillingEvent
}
