/*
 * View holder for search tag rows. setData casts its data to a search metadata tag and throws on
 * null or any other type.
 */
package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

class SearchTagViewHolder(itemView: View) : ViewHolderBase(itemView) {
    var binding: ClickAction2? = null

    override fun setData(data: Any?) {
        val tag = data as SologramEntity.SearchMetadataTag
    }
}
