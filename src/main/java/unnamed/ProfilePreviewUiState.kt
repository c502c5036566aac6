/*
 * Holds what a profile preview shows, with defaults for a profile that has not loaded yet.
 */
package unnamed

data class ProfilePreviewUiState(
    val isLoaded: Boolean = false,
    val userIdx: Int = 0,
    val photos: List<Photo> = emptyList(),
    val name: String = "",
    val age: Int = 0,
    val verification: VerificationStatus = VerificationStatus(),
    val location: String = "",
    val job: String = "",
    val description: String = "",
    val basicInfo: BasicInfo = BasicInfo(),
    val voices: List<VoiceItem> = emptyList(),
    val photoBookCount: Int = 0,
    val photoBooks: List<String> = emptyList(),
    val detailInfos: List<DetailItem> = emptyList(),
    val interests: List<String> = emptyList(),
) {
    /**
     * Computed once at construction; copy rebuilds the object, so these strings follow the new
     * values. With defaults this is ", 0".
     */
    val nameAndAge: String = "$name, $age"
    val locationAndJob: String = "$location・$job"
}
