package unnamed

/** A selfie lab profile slot: EMPTY waits for a photo, PHOTO holds one. */
enum class SelfieItemType {
    EMPTY,
    PHOTO,
}
