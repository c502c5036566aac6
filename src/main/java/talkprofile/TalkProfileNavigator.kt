package talkprofile

import android.content.Context
import android.content.Intent
import com.norlanor.presenter.sologram.main.SologramMainActivity
import unnamed.ArgumentKey
import unnamed.PageType

/** Opens a member found by a profile search on their photo book: SologramMainActivity as PROFILE_SEARCH_TYPE. */
object TalkProfileNavigator {
    /** [userKey]'s photo book, scrolled to photo [indexToMove], with the search [query] in its app bar. */
    fun createSearchIntent(context: Context, userKey: Int, indexToMove: Int, query: String): Intent =
        Intent(context, SologramMainActivity::class.java)
            .putExtra(ArgumentKey.TYPE.key, PageType.PROFILE_SEARCH_TYPE.type)
            .putExtra(ArgumentKey.USER_IDX.key, userKey)
            .putExtra(ArgumentKey.FEED_IDX.key, indexToMove)
            .putExtra(ArgumentKey.SEARCH_QUERY.key, query)
}
