package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import io.reactivex.Single

/** Profile search (ProviderComponent id 32), backed by ProfileSearchApi through ProfileSearchRepositoryImpl. */
interface ProfileSearchRepository {
    fun getMiniProfile(interestId: Int, type: String): Single<ProfileSearch.MiniProfileParent>
    fun updateProfileSearch(type: String, id: Int, reason: String, content: String, resId: Int?): Single<BaseModelV2<Any>>
    fun getHi(interestId: Int, resId: Int?): Single<ProfileSearch.HiParent>
    fun getProfileContent(
        gender: String,
        age: String?,
        sort: String?,
        filterUnmatch: Boolean,
        isDateChecked: Boolean
    ): Single<Pair<ProfileSearch.ContentParent, ProfileSearch.ContentParent>>
    fun getMeta(): Single<ProfileSearch.MetaParent>
    fun getPhotobook(interestId: String, page: String?): Single<ProfileSearch.ContentParent>
    fun loadSearchData(): Single<ProfileSearch.MetaParent>
    fun requestTrialDialog(
        type: String,
        url: String?,
        id: String?,
        isOpened: Boolean,
        isOpening: Boolean
    ): Single<Pair<ProfileSearch.ContentParent, ProfileSearch.ContentParent>>
}
