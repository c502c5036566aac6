/*
 * Binds data by casting it to LiveCardItem, so any other type throws.
 */
package unnamed

import android.view.View

class DataViewHolder(view: View) : BaseViewHolder<Any>(view) {
    override fun setData(data: Any?) {
        val liveCardItem = data as LiveCardItem
    }
}
