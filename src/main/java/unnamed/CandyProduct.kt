package unnamed

/** One candy product as the store lists it (the view model's form of StoreCandyProductData). */
data class CandyProduct(
    val productId: String,
    val productTitle: String,
    val productOriginalPrice: String?,
    val productDiscountedPrice: String,
    val productDiscount: String?,
    val productBonus: String?,
    val isRecommended: Boolean,
    val recommendationLabel: String?,
    val eventLabel: String?,
    val boostLabel: String?,
)
