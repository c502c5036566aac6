package unnamed

/** How another user's profile is opened: whose, from where, and the flags ProfileActivityContract puts in the profile screen's intent. */
data class ProfileArgs(
    val referFrom: String?,
    val userIdx: Int,
    val eventFrom: String? = null,
    val isHighlyInterested: Boolean = false,
    val isCalling: Boolean = false,
    val isFromInterest: Boolean = false,
)
