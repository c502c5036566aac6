/*
 * Holds the state shown on the my profile screen. Every field has a default, so a new instance
 * means the screen is still loading and has no data.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.myprofile.BaseInfos
import com.norlanor.dorvalia.data.entity.myprofile.DetailInfo
import com.norlanor.dorvalia.data.entity.myprofile.ProfileWarnings
import com.norlanor.dorvalia.data.entity.myprofile.VerifiedList

/**
 * character and idealType stay null until they are set.
 */
data class MyProfileUiState(
    val isLoading: Boolean = true,
    val completeRate: Float = 0F,
    val csChatUrl: String = "",
    val verifiedList: VerifiedList = VerifiedList(),
    val warnings: ProfileWarnings = ProfileWarnings(),
    val selfIntroduction: String = "",
    val profileImages: List<ProfileImageInfo> = listOf(),
    val blockedImages: List<String> = listOf(),
    val basicInfo: BaseInfos = BaseInfos(),
    val photoBookCount: Int = 0,
    val photoBooks: List<String> = listOf(),
    val character: DetailInfo? = null,
    val idealType: DetailInfo? = null,
    val interest: List<String> = listOf(),
    val isProfileImageModified: Boolean = false
)
