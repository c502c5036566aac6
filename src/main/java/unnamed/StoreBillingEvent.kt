package unnamed

/** What StoreBillingManager tells its screen: a message to show, or that a purchase was credited. */
sealed interface StoreBillingEvent {
    data class ShowMessage(val message: String) : StoreBillingEvent

    data object PurchaseCompleted : StoreBillingEvent
}
