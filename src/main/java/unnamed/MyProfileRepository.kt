/*
 * Declares the profile reads and edits as suspend calls that return Result, so a caller checks
 * success or failure instead of catching. Its edit methods return a Result of a nullable Int.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.myprofile.ChipItem
import com.norlanor.dorvalia.data.entity.myprofile.MyProfile
import com.norlanor.dorvalia.data.entity.myprofile.ReviewStatus

/** My profile and its editing (ProviderComponent id 79), backed by ProfileService through MyProfileRepositoryImpl. */
interface MyProfileRepository {
    suspend fun getReviewStatus(): Result<ReviewStatus>
    suspend fun doneInitReview(): Result<Unit>
    suspend fun getMyProfile(): Result<MyProfile>
    /**
     * Every parameter defaults to null, so a caller names only the basic-info fields it passes.
     */
    suspend fun editBasicInfo(
        nickname: String? = null,
        location: String? = null,
        locationId: Int? = null,
        job: String? = null,
        workplace: String? = null,
        college: String? = null,
        height: Int? = null,
        bodyType: Int? = null,
        styles: List<Int>? = null,
        religion: Int? = null,
        mbti: String? = null,
        smoking: Int? = null,
        drinking: Int? = null,
    ): Result<Int?>
    suspend fun editSelfIntroduction(introduction: String): Result<Int?>
    /**
     * The interest ids and names are given as two separate lists, side by side.
     */
    suspend fun editInterests(keywordIds: List<String>, keywordNames: List<String>): Result<Int?>
    suspend fun getInterestItems(): Result<List<ChipItem>>
    suspend fun verifyFacebook(facebookToken: String): Result<Boolean>
    suspend fun editProfilePhotos(photos: List<String>): Result<Int?>
    /**
     * The Int argument selects which detail item list to fetch.
     */
    suspend fun getDetailItems(i: Int): Result<List<ChipItem>>
    /**
     * viewType names the detail section, and ids and itemName are given as two separate lists.
     */
    suspend fun editDetailInfos(viewType: Int, ids: List<String>, itemName: List<String>): Result<Int?>
}
