/*
 * Carries the data for a profile dialog, with hand-written hashCode and toString.
 */
package unnamed

data class ProfileDialogModel(
    val userIdx: Int,
    val userThumbnail: String,
    val profileOpenType: String,
    val profileReferFrom: String,
    val isProfileOpened: Boolean,
    val profileCandy: Int,
) {
    /**
     * Hashes all six properties, as the generated equals compares them, but in a different order
     * from their declaration; objects that are equal still hash the same.
     */
    override fun hashCode(): Int {
        var result = userIdx.hashCode()
        result = result * 31 + userThumbnail.hashCode()
        result = result * 31 + profileOpenType.hashCode()
        result = result * 31 + isProfileOpened.hashCode()
        result = result * 31 + profileCandy.hashCode()
        result = result * 31 + profileReferFrom.hashCode()
        return result
    }

    /**
     * Lists the fields in the same order that hashCode uses, not in constructor order.
     */
    override fun toString(): String {
        return "ProfileDialogModel(userIdx=$userIdx, userThumbnail=$userThumbnail, " +
                "profileOpenType=$profileOpenType, isProfileOpened=$isProfileOpened, " +
                "profileCandy=$profileCandy, profileReferFrom=$profileReferFrom)"
    }
}
