/*
 * Holds immutable display state for one letter card, with defaults so that an empty instance can
 * be built.
 */
package unnamed

data class LetterUiState(
    val userIdx: Int = -1,
    val remainDays: String = "",
    val photos: List<PhotoCellEntity> = listOf(),
    val morePhotoCandy: Int = 1,
    val name: String = "",
    val age: Int = 0,
    val verification: VerificationStatus = VerificationStatus(false, false, false),
    val location: String = "",
    val job: String = "",
    val voices: List<VoiceItem> = listOf(),
    val isFirstListen: Boolean = false,
    val myNickname: String = "",
    val message: String = "",
    val description: String = "",
    val basicInfo: BasicInfo = BasicInfo(),
    val showGoToDetail: Boolean = true
) {
    /**
     * Computed once, when the instance is constructed; with the defaults this yields ", 0".
     */
    val nameAndAge: String = "$name, $age"
    /**
     * With empty location and job, the result is just the separator "・".
     */
    val locationAndJob: String = "$location・$job"
}
