/*
 * When the tag list loader reports no results, passes the callback the code 9474 and an
 * IllegalArgumentException carrying the activity's localized empty-tags message.
 */
package unnamed

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.presenter.sologram.search.SologramSearchActivity

class EmptyTagsCallback(
    val callback: (Int, Throwable?) -> Unit,
    val activity: SologramSearchActivity
) : ListLoader.Callback<SologramEntity.SearchMetadataTag>() {
    override fun onEmpty() {
        callback(
            9474,
            IllegalArgumentException(activity.getString(R.string.sologram_search_empty_tags))
        )
    }
}
