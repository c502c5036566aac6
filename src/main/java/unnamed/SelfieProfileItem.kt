package unnamed

/** One of the selfie lab's six profile photo slots; an EMPTY slot has no photo path; a submitted photo has its score. */
class SelfieProfileItem(
    @JvmField val type: SelfieItemType,
    @JvmField val photoPath: String?,
    @JvmField val score: Double? = null,
)
