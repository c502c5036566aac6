/*
 * Implements the profile search repository by forwarding each call to ProfileSearchApi and
 * returning an RxJava Single. Most methods pass the api result through unchanged. The two search
 * methods zip a profile search with a photobook search into a Pair of both results. A failed
 * photobook search becomes an empty ContentParent instead of an error, and in getProfileContent so
 * does a failed profile search, so the pair still arrives.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class ProfileSearchRepositoryImpl(private val api: ProfileSearchApi) : ProfileSearchRepository {
    override fun getMiniProfile(interestId: Int, type: String): Single<ProfileSearch.MiniProfileParent> =
        api.getProfile(interestId, type)

    /**
     * Passes every argument unchanged to api.reportProfile, and resId may be null.
     */
    override fun updateProfileSearch(
        type: String,
        id: Int,
        reason: String,
        content: String,
        resId: Int?
    ): Single<BaseModelV2<Any>> =
        api.reportProfile(type, id, reason, content, resId)

    override fun getHi(interestId: Int, resId: Int?): Single<ProfileSearch.HiParent> =
        api.sendHi(interestId, resId)

    /**
     * Each true flag is sent as 1 and each false flag as null. The paired photobook search uses
     * the same gender and no page value.
     */
    override fun getProfileContent(
        gender: String,
        age: String?,
        sort: String?,
        filterUnmatch: Boolean,
        isDateChecked: Boolean
    ): Single<Pair<ProfileSearch.ContentParent, ProfileSearch.ContentParent>> =
        api.search(
            gender,
            "profile",
            age,
            sort,
            if (filterUnmatch) 1 else null,
            if (isDateChecked) 1 else null
        )
            .onErrorResumeNext(Function { _: Throwable -> Single.just(ProfileSearch.ContentParent()) })
            .zipWith(
                getPhotobook(gender, null),
                BiFunction { t1: ProfileSearch.ContentParent, t2: ProfileSearch.ContentParent -> Pair(t1, t2) }
            )

    /**
     * Both getMeta and loadSearchData return api.getMeta() unchanged.
     */
    override fun getMeta(): Single<ProfileSearch.MetaParent> = api.getMeta()

    /**
     * The given value goes in as the api's first argument with the "photobook" kind, and an error
     * is replaced by an empty ContentParent.
     */
    override fun getPhotobook(interestId: String, page: String?): Single<ProfileSearch.ContentParent> =
        api.search(interestId, "photobook", null, page, null, null)
            .onErrorResumeNext(Function { _: Throwable -> Single.just(ProfileSearch.ContentParent()) })

    /** The screen's first load: the search page's meta (placeholder, sort orders, tags, trial dialog). */
    override fun loadSearchData(): Single<ProfileSearch.MetaParent> = api.getMeta()

    /**
     * A keyword search (query, sort order, next page value, paid, empty keyword) with, on its first page, the photo
     * book search of the same query.
     */
    override fun requestTrialDialog(
        type: String,
        url: String?,
        id: String?,
        isOpened: Boolean,
        isOpening: Boolean
    ): Single<Pair<ProfileSearch.ContentParent, ProfileSearch.ContentParent>> =
        api.search(type, "profile", url, id, if (isOpened) 1 else null, if (isOpening) 1 else null)
            .zipWith(
                // a next page brings more profiles only; the photo books come with the first
                if (id == null) getPhotobook(type, null) else Single.just(ProfileSearch.ContentParent()),
                BiFunction { t1: ProfileSearch.ContentParent, t2: ProfileSearch.ContentParent -> Pair(t1, t2) }
            )
}
