/*
 * Full-span spacer row whose dummy view height is set from height on every bind, so a changed
 * height shows on the next bind.
 */
package com.tnkfactory.ad.basic

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tnkfactory.ad.R
import unnamed.AdListItem
import unnamed.ItemViewHolder

class TnkAdListEmptyItem(var height: Int = 0): AdListItem<ItemViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_empty_item
    }
    override fun bind(viewHolder: ItemViewHolder, position: Int) {

        val rootView = viewHolder.itemView
        val dummyView = rootView.findViewById<View>(R.id.com_tnk_off_row_empty_item_dummy)
        // -1 means match-parent width, and the default height of 0 collapses the row. The layout
        // must contain the dummy view.
        val layoutParams = ConstraintLayout.LayoutParams(-1, height)
        dummyView.layoutParams = layoutParams

    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

}
