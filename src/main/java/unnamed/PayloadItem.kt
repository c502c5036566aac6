package unnamed

/** A purchase receipt saved on the device because the server did not confirm it; dorvalia://checkNotConfirmedReceipt sends it again. */
class PayloadItem(
    val originalJson: String,
    val signature: String,
    val developerPayload: String,
)
