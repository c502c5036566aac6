package unnamed

/** What the store's view model asks its screen to do. */
sealed interface StoreAction {
    data class Purchase(val productId: String) : StoreAction

    data class OpenOfferwall(val url: String) : StoreAction

    data class OpenCsCenter(val url: String) : StoreAction
}
