package unnamed

import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch

/**
 * A row of the profile search results (SearchResultAdapter): [data] is a profile, the "more" row, the photo book
 * group or the ad, found for the search [requestId]. A new page replaces the rows of types 2 and 3 (ResultDispatcher2).
 */
data class SearchListItem(val requestId: String?, val data: Any?) {
    /** 0 the ad, 1 a profile, 2 the "more" row, 3 the photo book group. */
    val type: Int
        get() = when (data) {
            is ProfileSearch.ProfileContent -> 1
            is ProfileSearch.ProfileMore -> 2
            is ProfileSearch.ProfilePhotoBookParent -> 3
            is ThirdPartyAdResponse -> 0
            else -> 0
        }

    /** The row's search result (none for the ad). */
    val profileSearch: ProfileSearch?
        get() = data as? ProfileSearch

    /** What the row's "more" button does (the photo book section's: its full results), set when the row is shown. */
    @Transient
    var callback: (() -> Unit)? = null

    fun invokeCallback() {
        callback?.invoke()
    }

    companion object {
        /** The rows of one result page: its profiles, then the "more" row unless it is the last page, then its photo books. */
        fun fromPage(query: String?, content: ProfileSearch.Content?, photoBooks: ProfileSearch.Content?): List<SearchListItem> {
            val rows = ArrayList<SearchListItem>()
            content?.profiles?.forEach { rows.add(SearchListItem(query, it)) }
            val moreEnabled = content?.moreEnabled
            val moreValue = content?.moreValue
            if (moreEnabled != null && moreValue != null && moreEnabled != ProfileSearch.Content.MORE_VALUE_NO) {
                rows.add(SearchListItem(query, ProfileSearch.ProfileMore(moreEnabled, moreValue, content.needCandy)))
            }
            val books = photoBooks?.photoBooks
            if (!books.isNullOrEmpty()) {
                rows.add(
                    SearchListItem(
                        query,
                        ProfileSearch.ProfilePhotoBookParent(
                            books,
                            photoBooks.moreEnabled == ProfileSearch.Content.MORE_VALUE_NO,
                            photoBooks.totalCount ?: "0"
                        )
                    )
                )
            }
            return rows
        }
    }
}

/** The photo book section's data (ProfileSearchPhotoBookViewHolder.setData). */
typealias ProfileSearchItem = SearchListItem

/** The profile row's data (ProfileSearchViewHolder.setData). */
typealias ProfileSearchData = SearchListItem
